package com.renvivo.app.imbus

import com.hjq.toast.Toaster
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import org.robolectric.RuntimeEnvironment

/**
 * A class team of five in the IM stand-in ("team1"): teacher 王老师 owns it, 李老师 manages it, three
 * parents; each account's extension holds its app user id (the account less "acc_"), with role 3 for parents.
 */
fun saveTeamOfFive(): List<TeamMemberWithUserInfo> {
    Toaster.init(RuntimeEnvironment.getApplication())
    val members = listOf(
        Triple("acc_p1", "小明妈妈", V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL),
        Triple("acc_t2", "王老师", V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_OWNER),
        Triple("acc_t3", "李老师", V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER),
        Triple("acc_p4", "小红爸爸", V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL),
        Triple("acc_p5", "小刚奶奶", V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL),
    ).mapIndexed { i, (acc, name, role) ->
        val ext = """{"id":"${acc.removePrefix("acc_")}","role":${if (acc.startsWith("acc_p")) 3 else 1}}"""
        TeamMemberWithUserInfo(V2NIMTeamMember("team1", acc, role, joinTime = i.toLong()), V2NIMUser(acc, name, serverExtension = ext))
    }
    TeamRepo.saveTeam(V2NIMTeam("team1", name = "大一班"), members)
    return members
}
