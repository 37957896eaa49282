// Stand-in for V2NIMFriendAddApplicationStatus (com.netease.nimlib.sdk.v2.friend.enums): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.friend.enums

enum class V2NIMFriendAddApplicationStatus {
    V2NIM_FRIEND_ADD_APPLICATION_STATUS_INIT,
    V2NIM_FRIEND_ADD_APPLICATION_STATUS_AGREED,
    V2NIM_FRIEND_ADD_APPLICATION_STATUS_REJECTED,
    V2NIM_FRIEND_ADD_APPLICATION_STATUS_EXPIRED,
}
