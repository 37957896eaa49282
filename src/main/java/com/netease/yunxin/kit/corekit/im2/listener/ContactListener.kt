/*
 * Callbacks for contact events: a friend add application, its rejection, and a change to friends
 * typed by V2FriendChangeType.
 */
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationInfo
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend

interface ContactListener {
  fun onFriendAddApplication(friendApplication: FriendAddApplicationInfo)

  fun onFriendAddRejected(rejectionInfo: FriendAddApplicationInfo)

  fun onFriendChange(
    friendChangeType: V2FriendChangeType,
    friendList: MutableList<out UserWithFriend>,
  )
}
