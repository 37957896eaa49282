/*
 * Reports one added friend to every friend observer as a V2FriendChangeType.Add change, wrapped in
 * a one-element list.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im2.listener.V2FriendChangeType
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend

internal fun dispatchFriendAdded(friend: UserWithFriend) {
  ContactRepo.friendObserverSet.forEach {
    it.onFriendChange(V2FriendChangeType.Add, mutableListOf(friend))
  }
}
