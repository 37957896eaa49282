// Stand-in for FunTeamMemberSelectActivity (com.netease.yunxin.kit.teamkit.ui.fun.activity): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.teamkit.ui.`fun`.activity

import android.app.Activity
import android.content.Intent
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
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUIKitConstant
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUtils

/**
 * Picks members of the team named by the intent (TeamUIKitConstant.KEY_TEAM_INFO or KEY_TEAM_ID), at most
 * [maxCount] (KEY_SELECT_MAX_COUNT, 10 when not given). The confirm button returns RESULT_OK with the
 * chosen account ids under KEY_SELECTED_MEMBERS. The subclass gives the layout's views and the adapter.
 */
abstract class FunTeamMemberSelectActivity : BaseActivity() {
    protected lateinit var ivBack: View
    protected lateinit var ivClear: View
    protected lateinit var tvSure: TextView
    protected lateinit var groupEmpty: View
    protected lateinit var rvMemberList: RecyclerView
    protected lateinit var etSearch: EditText
    protected lateinit var adapter: BaseTeamMemberListAdapter<out ViewBinding>
    protected var teamId: String = ""
    protected var teamInfo: V2NIMTeam? = null
    protected var maxCount = DEFAULT_MAX_COUNT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        teamId = TeamMemberPage.teamIdOf(intent)
        teamInfo = TeamMemberPage.teamOf(intent)
        maxCount = intent.getIntExtra(TeamUIKitConstant.KEY_SELECT_MAX_COUNT, DEFAULT_MAX_COUNT)
        setContentView(initViewAndGetRootView(savedInstanceState))
        initUI()
        TeamMemberPage.loadMembers(teamId, adapter) {
            groupEmpty.isVisible = adapter.itemCount == 0
            updateMemberSelect()
        }
    }

    protected abstract fun initViewAndGetRootView(savedInstanceState: Bundle?): View

    protected abstract fun getMemberListAdapter(typeEnum: V2NIMTeamType): BaseTeamMemberListAdapter<out ViewBinding>

    protected open fun initUI() {
        ivBack.setOnClickListener { finish() }
        adapter = getMemberListAdapter(teamInfo?.teamType ?: V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL)
        rvMemberList.layoutManager = LinearLayoutManager(this)
        rvMemberList.adapter = adapter
        TeamMemberPage.bindSearch(etSearch, ivClear, adapter) { groupEmpty.isVisible = adapter.itemCount == 0 }
        tvSure.setOnClickListener {
            val selected = adapter.selectData
            if (selected.isEmpty() || selected.size > maxCount) return@setOnClickListener
            val accounts = TeamUtils.getAccIdListFromInfoList(selected)
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(TeamUIKitConstant.KEY_SELECTED_MEMBERS, accounts))
            finish()
        }
    }

    /** Shows how many members are chosen on the confirm button. */
    protected open fun updateMemberSelect() {
        val count = adapter.selectData.size
        tvSure.isEnabled = count > 0
        tvSure.text = if (count > 0) "确定($count)" else "确定"
    }

    private companion object {
        const val DEFAULT_MAX_COUNT = 10
    }
}
