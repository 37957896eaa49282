/*
 * Extends the IM kit's team member adapter. It takes a one-shot list of account ids to preselect
 * and a supplier of the screen's search text, both set before data arrives. setData applies them
 * in order: base data first, then selection, then filtering. bindData draws a row from avatar,
 * name, role and selection state.
 */
package com.renvivo.app.ui.im.adapter

import android.content.Context
import androidx.core.view.isVisible
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.teamkit.ui.adapter.BaseTeamMemberListAdapter
import com.renvivo.app.R
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.databinding.TeamMemberListItemBinding

/**
 * The app's member rows: avatar, name, the owner or manager mark and, when selecting, a check box.
 * The members of [setMemberList] start chosen; each load is filtered by the screen's current search text.
 */
class TeamMemberListAdapter(
    context: Context,
    teamType: V2NIMTeamType,
    viewBindingClass: Class<TeamMemberListItemBinding>,
) : BaseTeamMemberListAdapter<TeamMemberListItemBinding>(context, teamType, viewBindingClass) {

    /**
     * Asked on every setData, so the filter follows the text current at load time.
     */
    private var searchTextListener: (() -> String)? = null
    /**
     * Used by the first setData only and then cleared, so later reloads keep the user's own
     * choices.
     */
    private var preselected: List<String>? = null

    fun setOnSearchTextListener(listener: () -> String) {
        searchTextListener = listener
    }

    fun setMemberList(accountIds: ArrayList<String>?) {
        preselected = accountIds
    }

    override fun setData(memberList: List<TeamMemberWithUserInfo>?) {
        // The base list must be set first, so that setSelected and filter act on the new members.
        super.setData(memberList)
        preselected?.let { ids ->
            memberList?.filter { it.accountId in ids }?.forEach { setSelected(it, true) }
            preselected = null
        }
        searchTextListener?.let { filter(it()) }
    }

    override fun bindData(binding: TeamMemberListItemBinding, member: TeamMemberWithUserInfo, position: Int) {
        binding.cavUserIcon.showAvatar(member.avatar)
        binding.tvUserName.text = member.name
        // The check box area follows the base adapter's select mode for every row.
        binding.selectLayout.isVisible = isShowSelect
        binding.selectorCb.isChecked = isSelected(member)
        // A role string resource for owner and manager; 0 means the member has no mark.
        val identity = when (member.teamInfo.memberRole) {
            V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_OWNER -> R.string.team_owner
            V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER -> R.string.team_manager
            else -> 0
        }
        binding.tvIdentify.isVisible = identity != 0
        // setText runs only for a real resource, since 0 is not a valid string id.
        if (identity != 0) binding.tvIdentify.setText(identity)
    }
}
