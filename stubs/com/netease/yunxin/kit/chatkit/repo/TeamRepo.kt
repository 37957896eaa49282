// Stand-in for TeamRepo (com.netease.yunxin.kit.chatkit.repo): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider

/** The teams the logged-in account belongs to, with their members, kept in memory. */
object TeamRepo {
    private const val ERROR_NOT_FOUND = 404

    private val teams = LinkedHashMap<String, V2NIMTeam>()
    private val members = LinkedHashMap<String, MutableList<TeamMemberWithUserInfo>>()

    /** Adds or replaces a team with its members, as the server's team sync does. */
    @JvmStatic
    fun saveTeam(team: V2NIMTeam, memberList: List<TeamMemberWithUserInfo>) {
        synchronized(this) {
            team.memberCount = memberList.size
            teams[team.teamId] = team
            members[team.teamId] = memberList.toMutableList()
        }
        V2UserInfoProvider.saveUsers(memberList.mapNotNull { it.userInfo })
    }

    @JvmStatic
    fun getTeam(teamId: String): V2NIMTeam? = synchronized(this) { teams[teamId] }

    @JvmStatic
    fun getTeamInfo(teamId: String, callback: FetchCallback<V2NIMTeam>?) {
        val team = getTeam(teamId)
        if (team != null) callback?.onSuccess(team) else callback?.onError(ERROR_NOT_FOUND, "team not exist")
    }

    @JvmStatic
    fun getTeamMemberListWithUserInfo(teamId: String, callback: FetchCallback<List<TeamMemberWithUserInfo>>?) {
        val list = synchronized(this) { members[teamId]?.toList() }
        if (list != null) callback?.onSuccess(list) else callback?.onError(ERROR_NOT_FOUND, "team not exist")
    }

    /** Removes the accounts from the team, as its owner or a manager may. */
    @JvmStatic
    fun removeTeamMembers(teamId: String, accountIds: List<String>, callback: FetchCallback<Void>?) {
        val removed = synchronized(this) {
            val list = members[teamId] ?: return@synchronized false
            list.removeAll { it.accountId in accountIds }
            teams[teamId]?.memberCount = list.size
            true
        }
        if (removed) callback?.onSuccess(null) else callback?.onError(ERROR_NOT_FOUND, "team not exist")
    }
}
