// Stand-in for FunTeamMemberListActivity (com.netease.yunxin.kit.teamkit.ui.fun.activity): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.teamkit.ui.`fun`.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.yunxin.kit.common.ui.activities.BaseActivity
import com.netease.yunxin.kit.teamkit.ui.adapter.BaseTeamMemberListAdapter

/**
 * The member list of the team named by the intent (TeamUIKitConstant.KEY_TEAM_INFO or KEY_TEAM_ID), with
 * a search box. The subclass gives the layout's views and the adapter.
 */
abstract class FunTeamMemberListActivity : BaseActivity() {
    protected lateinit var ivBack: View
    protected lateinit var ivClear: View
    protected lateinit var groupEmpty: View
    protected lateinit var rvMemberList: RecyclerView
    protected lateinit var tvTitle: TextView
    protected lateinit var etSearch: EditText
    protected lateinit var adapter: BaseTeamMemberListAdapter<out ViewBinding>
    protected var teamId: String = ""
    protected var teamInfo: V2NIMTeam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teamId = TeamMemberPage.teamIdOf(intent)
        teamInfo = TeamMemberPage.teamOf(intent)
        setContentView(initViewAndGetRootView(savedInstanceState))
        initUI()
        TeamMemberPage.loadMembers(teamId, adapter) { refreshUI() }
    }

    protected abstract fun initViewAndGetRootView(savedInstanceState: Bundle?): View

    protected abstract fun getMemberListAdapter(typeEnum: V2NIMTeamType): BaseTeamMemberListAdapter<out ViewBinding>

    protected open fun initUI() {
        ivBack.setOnClickListener { finish() }
        adapter = getMemberListAdapter(teamInfo?.teamType ?: V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL)
        rvMemberList.layoutManager = LinearLayoutManager(this)
        rvMemberList.adapter = adapter
        TeamMemberPage.bindSearch(etSearch, ivClear, adapter) { refreshUI() }
    }

    /** The title with the member count, and the empty view when no member shows. */
    protected open fun refreshUI() {
        tvTitle.text = "群成员(${teamInfo?.memberCount ?: adapter.itemCount})"
        groupEmpty.isVisible = adapter.itemCount == 0
    }
}
