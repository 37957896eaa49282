/*
 * Sends each user-info observer a list holding only the first user, keyed by that user's
 * accountId.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.yunxin.kit.corekit.im2.model.V2UserInfo

internal fun dispatchSelfUserProfileChanged(users: List<V2NIMUser>) {
  ContactRepo.userInfoObserverSet.forEach {
    // first() throws on an empty list, and any entries after the first are not reported.
    val userList = listOf(V2UserInfo(users.first().accountId, users.first()))
    it.onUserChanged(userList)
  }
}
