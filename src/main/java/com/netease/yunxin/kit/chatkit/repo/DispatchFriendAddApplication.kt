/*
 * Delivers a friend-add application to every observer in ContactRepo.friendObserverSet.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationInfo

internal fun dispatchFriendAddApplication(info: FriendAddApplicationInfo) {
  ContactRepo.friendObserverSet.forEach { it.onFriendAddApplication(info) }
}
