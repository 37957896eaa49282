// Stand-in for SDKOptions (com.netease.nimlib.sdk): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk

import com.netease.nimlib.sdk.uinfo.UserInfoProvider

/** The IM SDK's start options. */
class SDKOptions {
    var appKey: String? = null

    /** Names and avatars for the SDK's own message notifications. */
    var userInfoProvider: UserInfoProvider? = null
}
