// Stand-in for V2NIMTeamMemberRole (com.netease.nimlib.sdk.v2.team.enums): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.team.enums

enum class V2NIMTeamMemberRole {
    V2NIM_TEAM_MEMBER_ROLE_NORMAL,
    V2NIM_TEAM_MEMBER_ROLE_OWNER,
    V2NIM_TEAM_MEMBER_ROLE_MANAGER,
}
