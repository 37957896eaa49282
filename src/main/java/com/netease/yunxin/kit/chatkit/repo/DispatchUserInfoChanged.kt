/*
 * Wraps each changed V2NIMUser as a V2UserInfo keyed by accountId and sends the whole list to
 * every observer.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.yunxin.kit.corekit.im2.model.V2UserInfo

internal fun dispatchUserInfoChanged(userInfoList: List<V2NIMUser>) {
  ContactRepo.userInfoObserverSet.forEach {
    it.onUserChanged(userInfoList.map { nimUser -> V2UserInfo(nimUser.accountId, nimUser) })
  }
}
