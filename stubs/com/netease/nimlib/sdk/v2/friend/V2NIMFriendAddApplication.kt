// Stand-in for V2NIMFriendAddApplication (com.netease.nimlib.sdk.v2.friend): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.friend

import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendAddApplicationStatus

/** A request to become friends, and what became of it. */
class V2NIMFriendAddApplication(
    val applicantAccountId: String,
    val recipientAccountId: String,
    val operatorAccountId: String,
    val postscript: String? = null,
    val status: V2NIMFriendAddApplicationStatus = V2NIMFriendAddApplicationStatus.V2NIM_FRIEND_ADD_APPLICATION_STATUS_INIT,
    val timestamp: Long = System.currentTimeMillis(),
    val isRead: Boolean = false,
)
