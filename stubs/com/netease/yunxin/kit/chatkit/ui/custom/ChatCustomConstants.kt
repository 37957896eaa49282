// Stand-in for ChatCustomConstants (com.netease.yunxin.kit.chatkit.ui.custom, the app's own chat UI kit build): written from the app's callers.
package com.netease.yunxin.kit.chatkit.ui.custom

object ChatCustomConstants {
    /** Intent extra: true when the member picker chooses members to mute (it then returns account ids). */
    const val KEY_EXTENSION_BANNED_TYPE = "extension_banned_type"
}
