// Stand-in for UserWithFriend (com.netease.yunxin.kit.corekit.im2.model): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.model

import com.netease.nimlib.sdk.v2.user.V2NIMUser

/** A friend's account with its profile. */
class UserWithFriend(val account: String, var userInfo: V2NIMUser?)
