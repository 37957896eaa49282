// Stand-in for UserInfo (com.netease.nimlib.sdk.uinfo.model): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.uinfo.model

interface UserInfo {
    val account: String?

    val name: String?

    val avatar: String?
}
