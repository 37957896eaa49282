// Stand-in for V2NIMTeamType (com.netease.nimlib.sdk.v2.team.enums): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.team.enums

enum class V2NIMTeamType(val value: Int) {
    V2NIM_TEAM_TYPE_NORMAL(1),
    V2NIM_TEAM_TYPE_SUPER(2),
}
