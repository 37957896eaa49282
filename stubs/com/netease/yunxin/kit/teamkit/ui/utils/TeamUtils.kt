// Stand-in for TeamUtils (com.netease.yunxin.kit.teamkit.ui.utils): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.teamkit.ui.utils

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo

open class TeamUtils {
    companion object {
        /** The owner first, then managers, then the others; each group by join time. */
        @JvmStatic
        fun teamManagerComparator(): Comparator<TeamMemberWithUserInfo> =
            compareBy<TeamMemberWithUserInfo> {
                when (it.teamInfo.memberRole) {
                    V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_OWNER -> 0
                    V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER -> 1
                    V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL -> 2
                }
            }.thenBy { it.teamInfo.joinTime }

        @JvmStatic
        fun getAccIdListFromInfoList(memberList: List<TeamMemberWithUserInfo>?): ArrayList<String> =
            memberList.orEmpty().mapTo(ArrayList()) { it.accountId }
    }
}
