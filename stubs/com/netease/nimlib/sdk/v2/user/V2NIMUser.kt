// Stand-in for V2NIMUser (com.netease.nimlib.sdk.v2.user): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.user

/** An IM account's profile; [serverExtension] carries what the app's server stores for it (JSON). */
class V2NIMUser(
    val accountId: String,
    var name: String? = null,
    var avatar: String? = null,
    var serverExtension: String? = null,
)
