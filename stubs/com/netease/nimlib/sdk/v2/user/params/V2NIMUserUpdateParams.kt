// Stand-in for V2NIMUserUpdateParams (com.netease.nimlib.sdk.v2.user.params): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.user.params

/** The profile fields to change; null leaves a field as it is. */
class V2NIMUserUpdateParams(
    var name: String? = null,
    var avatar: String? = null,
    var serverExtension: String? = null,
)
