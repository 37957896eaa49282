// Stand-in for TeamUIKitConstant (com.netease.yunxin.kit.teamkit.ui.utils): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.teamkit.ui.utils

/** The intent extras of the team screens. */
object TeamUIKitConstant {
    /** The team (V2NIMTeam). */
    const val KEY_TEAM_INFO = "teamInfo"

    /** The team id, when the team itself is not passed. */
    const val KEY_TEAM_ID = "teamId"

    /** The most members the picker lets one choose (Int). */
    const val KEY_SELECT_MAX_COUNT = "selectMaxCount"

    /** The picker's result: the chosen account ids (ArrayList<String>). */
    const val KEY_SELECTED_MEMBERS = "selected_friends"
}
