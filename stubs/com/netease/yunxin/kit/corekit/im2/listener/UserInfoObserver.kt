// Stand-in for UserInfoObserver (com.netease.yunxin.kit.corekit.im2.listener): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.listener

import com.netease.yunxin.kit.corekit.im2.model.V2UserInfo

fun interface UserInfoObserver {
    fun onUserChanged(userList: List<V2UserInfo>)
}
