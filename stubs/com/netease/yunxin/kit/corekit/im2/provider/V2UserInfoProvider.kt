// Stand-in for V2UserInfoProvider (com.netease.yunxin.kit.corekit.im2.provider): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.yunxin.kit.corekit.im2.model.ResultInfo
import java.util.concurrent.ConcurrentHashMap

/** The profiles of the accounts the IM client knows (the logged-in one and team members), kept in memory. */
object V2UserInfoProvider {
    private val users = ConcurrentHashMap<String, V2NIMUser>()

    /** The known profiles among [accountIds], in their order; unknown accounts are left out. */
    @JvmStatic
    suspend fun getUserList(accountIds: List<String>): ResultInfo<List<V2NIMUser>> =
        ResultInfo(accountIds.mapNotNull { users[it] })

    @JvmStatic
    fun getUserInfo(accountId: String): V2NIMUser? = users[accountId]

    /** Adds or replaces profiles, as the server's user sync does. */
    @JvmStatic
    fun saveUsers(userList: List<V2NIMUser>) {
        userList.forEach { users[it.accountId] = it }
    }
}
