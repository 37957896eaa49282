// Stand-in for FriendAddApplicationInfo (com.netease.yunxin.kit.corekit.im2.model): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.model

import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendAddApplicationStatus

/** A friend application as the contact screens show it, with the profiles of both sides. */
class FriendAddApplicationInfo(
    val operatorAccountId: String?,
    val applicantAccountId: String?,
    val recipientAccountId: String?,
    val postscript: String?,
    val status: V2NIMFriendAddApplicationStatus?,
    val time: Long,
    val application: V2NIMFriendAddApplication?,
    var unread: Boolean,
    var operatedType: BeenOperatedType?,
) {
    var operatorUserInfo: V2UserInfo? = null
    var applicantUserInfo: V2UserInfo? = null
}
