// Stand-in for V2NIMTeam (com.netease.nimlib.sdk.v2.team.model): a plain replacement written from the app's callers.
package com.netease.nimlib.sdk.v2.team.model

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import java.io.Serializable

/** A group chat; screens pass it to one another as an intent extra. */
class V2NIMTeam(
    val teamId: String,
    val teamType: V2NIMTeamType = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL,
    var name: String? = null,
    var avatar: String? = null,
    var ownerAccountId: String? = null,
    var memberCount: Int = 0,
) : Serializable
