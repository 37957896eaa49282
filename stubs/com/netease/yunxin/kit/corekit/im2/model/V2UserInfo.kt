// Stand-in for V2UserInfo (com.netease.yunxin.kit.corekit.im2.model): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.model

import com.netease.nimlib.sdk.v2.user.V2NIMUser

/** An account with its profile, when the profile is known. */
class V2UserInfo(val accountId: String, val user: V2NIMUser?) {
    val name: String get() = user?.name ?: accountId

    val avatar: String? get() = user?.avatar
}
