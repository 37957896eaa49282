// Stand-in for V2NIMTeamMember (com.netease.nimlib.sdk.v2.team.model): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.team.model

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole

/** One account's place in a team. */
class V2NIMTeamMember(
    val teamId: String,
    val accountId: String,
    var memberRole: V2NIMTeamMemberRole = V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL,
    var teamNick: String? = null,
    val joinTime: Long = System.currentTimeMillis(),
)
