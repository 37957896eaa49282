/*
 * Turns a rejected friend-add application into a FriendAddApplicationInfo with the operator's and
 * applicant's user details. It then delivers that info to friend observers on the main thread. The
 * unread application count is refreshed first, so it updates even when no observer is registered.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.yunxin.kit.corekit.im2.model.BeenOperatedType
import com.netease.yunxin.kit.corekit.im2.model.FriendAddApplicationInfo
import com.netease.yunxin.kit.corekit.im2.model.V2UserInfo
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleFriendAddRejected(rejectionInfo: V2NIMFriendAddApplication) {
  ContactRepo.getApplicationUnreadCountAndNotify()
  // Returning here skips the user lookup when nobody would receive the result.
  if (ContactRepo.friendObserverSet.isEmpty()) {
    return
  }
  val accountIdList = listOf(rejectionInfo.operatorAccountId, rejectionInfo.applicantAccountId)
  // If value is null, both finds yield null and each V2UserInfo holds only its account id.
  val userInfoList = V2UserInfoProvider.getUserList(accountIdList).value
  val operator = userInfoList?.find { it.accountId == rejectionInfo.operatorAccountId }
  val applicant = userInfoList?.find { it.accountId == rejectionInfo.applicantAccountId }
  val info =
    FriendAddApplicationInfo(
      rejectionInfo.operatorAccountId,
      rejectionInfo.applicantAccountId,
      rejectionInfo.recipientAccountId,
      rejectionInfo.postscript,
      rejectionInfo.status,
      rejectionInfo.timestamp,
      rejectionInfo,
      !rejectionInfo.isRead,
      BeenOperatedType.REJECT,
    )
  info.operatorUserInfo = V2UserInfo(rejectionInfo.operatorAccountId, operator)
  info.applicantUserInfo = V2UserInfo(rejectionInfo.applicantAccountId, applicant)
  ContactRepo.getApplicationUnreadCountAndNotify()
  // Observers run on Dispatchers.Main, so they may update UI directly.
  withContext(Dispatchers.Main) { dispatchFriendAddRejected(info) }
}
