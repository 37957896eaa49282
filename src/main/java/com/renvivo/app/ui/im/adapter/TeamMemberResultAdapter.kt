/*
 * Shows the avatar of each chosen member in the result strip; each row binds only the avatar.
 */
package com.renvivo.app.ui.im.adapter

import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder

/** The chosen members' avatars in the member list's bottom bar. */
class TeamMemberResultAdapter : BaseAdapter<TeamMemberWithUserInfo>(R.layout.item_team_member_result) {
    override fun convert(holder: CustomViewHolder, item: TeamMemberWithUserInfo, index: Int) {
        holder.setAvatar(R.id.ivAvatar, item.avatar)
    }
}
