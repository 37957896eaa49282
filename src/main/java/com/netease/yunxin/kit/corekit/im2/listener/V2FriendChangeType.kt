/*
 * Kinds of friend change passed to ContactListener.onFriendChange, including blacklist moves.
 */
package com.netease.yunxin.kit.corekit.im2.listener

enum class V2FriendChangeType {
  Add,
  Update,
  Delete,
  AddBlack,
  RemoveBlack
}
