// Stand-in for TeamMemberWithUserInfo (com.netease.yunxin.kit.chatkit.model): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.nimlib.sdk.v2.user.V2NIMUser

/** A team member with the member's profile. */
class TeamMemberWithUserInfo(val teamInfo: V2NIMTeamMember, var userInfo: V2NIMUser?) {
    val accountId: String get() = teamInfo.accountId

    /** The team nickname, else the profile name, else the account id. */
    val name: String get() = teamInfo.teamNick?.takeIf { it.isNotEmpty() } ?: userInfo?.name?.takeIf { it.isNotEmpty() } ?: accountId

    val avatar: String? get() = userInfo?.avatar
}
