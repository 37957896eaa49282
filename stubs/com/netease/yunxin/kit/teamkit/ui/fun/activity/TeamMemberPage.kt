// Part of the stand-in for the team kit's member screens (com.netease.yunxin.kit.teamkit.ui.fun.activity): what both do alike.
package com.netease.yunxin.kit.teamkit.ui.`fun`.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.teamkit.ui.adapter.BaseTeamMemberListAdapter
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUIKitConstant
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUtils

internal object TeamMemberPage {
    /** The team id from the intent: the passed team's, else the passed id. */
    fun teamIdOf(intent: Intent): String =
        (intent.getSerializableExtra(TeamUIKitConstant.KEY_TEAM_INFO) as? V2NIMTeam)?.teamId
            ?: intent.getStringExtra(TeamUIKitConstant.KEY_TEAM_ID).orEmpty()

    fun teamOf(intent: Intent): V2NIMTeam? =
        intent.getSerializableExtra(TeamUIKitConstant.KEY_TEAM_INFO) as? V2NIMTeam ?: TeamRepo.getTeam(teamIdOf(intent))

    /** The search box filters the list; the clear button shows while it holds text. */
    fun bindSearch(etSearch: EditText, ivClear: View, adapter: BaseTeamMemberListAdapter<*>, onChange: () -> Unit) {
        ivClear.isVisible = etSearch.text.isNotEmpty()
        ivClear.setOnClickListener { etSearch.setText("") }
        etSearch.doAfterTextChanged { text ->
            ivClear.isVisible = !text.isNullOrEmpty()
            adapter.filter(text?.toString())
            onChange()
        }
    }

    /** Fills the adapter with the team's members, owner and managers first. */
    fun loadMembers(teamId: String, adapter: BaseTeamMemberListAdapter<*>, onLoaded: () -> Unit) {
        TeamRepo.getTeamMemberListWithUserInfo(teamId, object : FetchCallback<List<TeamMemberWithUserInfo>> {
            override fun onSuccess(data: List<TeamMemberWithUserInfo>?) {
                adapter.setData(data.orEmpty().sortedWith(TeamUtils.teamManagerComparator()))
                onLoaded()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                adapter.setData(emptyList())
                onLoaded()
            }
        })
    }
}
