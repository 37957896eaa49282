/*
 * Declares callback-based operations that fetch users for a list of account ids and apply a user
 * update.
 */
package com.netease.yunxin.kit.corekit.im2.extend

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams

interface V2IUserInfoDelegate {
  fun getUserInfo(accountList: List<String>?, callback: FetchCallback<List<V2NIMUser>>)

  fun updateUserInfo(params: V2NIMUserUpdateParams?, callback: FetchCallback<Void?>)
}
