/*
 * Lets the user pick team members and returns them to the caller as an activity result. Extras
 * read in onCreate give the preselected accounts and choose whether the result holds account ids
 * or per-member extension values. The adapter always runs in selection mode, and every item click
 * updates the count on the confirm button. Confirming requires a non-empty selection within
 * maxCount, then puts the list under "selected_friends" with RESULT_OK and finishes.
 */
package com.renvivo.app.ui.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.renvivo.app.R
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.databinding.TeamMemberListActivityBinding
import com.renvivo.app.databinding.TeamMemberListItemBinding
import com.renvivo.app.ui.im.adapter.TeamMemberListAdapter
import com.renvivo.app.ui.im.vm.getExtension
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.yunxin.kit.chatkit.ui.custom.ChatCustomConstants
import com.netease.yunxin.kit.teamkit.ui.adapter.BaseTeamMemberListAdapter
import com.netease.yunxin.kit.teamkit.ui.`fun`.activity.FunTeamMemberSelectActivity
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUtils

class TeamMemberSelectActivity : FunTeamMemberSelectActivity() {

    private var isBanned = false

    private var memberList: ArrayList<String>? = null

    private val viewBinding by lazy { TeamMemberListActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored instance calls super.onCreate as required, then closes instead of rebuilding.
        if (savedInstanceState != null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // Read before super.onCreate, so memberList and isBanned are already set for any setup the
        // base runs there.
        memberList = intent.getStringArrayListExtra("selected_friends")
        isBanned = intent.getBooleanExtra(ChatCustomConstants.KEY_EXTENSION_BANNED_TYPE, false)
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white)
    }

    override fun initViewAndGetRootView(savedInstanceState: Bundle?):View {
        ivBack = viewBinding.ivBack
        ivClear = viewBinding.ivClear
        tvSure = viewBinding.tvSure.apply {
            visibility = View.VISIBLE
        }
        rvMemberList = viewBinding.rvMemberList
        groupEmpty = viewBinding.groupEmtpy
        etSearch = viewBinding.etSearch
        return viewBinding.root;
    }

    override fun initUI() {
        super.initUI()
        intent.getStringExtra("title")?.let {
            viewBinding.tvTitle.text = it
            // The listener is registered inside the title check, so it exists only when a "title"
            // extra was supplied.
            tvSure.setOnClickListener {
                adapter?.let {
                    val data = it.selectData
                    if (data == null || data.isEmpty()) {
                        showToast(R.string.team_add_manager_empty_tip)
                        return@setOnClickListener
                    }
                    // If maxCount were 10, selecting 11 would show the limit toast and keep the
                    // screen open, while exactly 10 would pass.
                    if (data.size > maxCount) {
                        showToast(R.string.team_add_manager_limit_tip)
                        return@setOnClickListener
                    }
                    val intent = Intent()
                    // Banned mode returns account ids; otherwise each member's userInfo extension
                    // is returned, and a member without userInfo adds a null entry.
                    val list = if (isBanned) {
                        TeamUtils.getAccIdListFromInfoList(data)
                    } else {
                        ArrayList(data.map { member ->
                            member.userInfo?.getExtension()
                        })
                    }
                    // This local intent shadows the activity's own; the result uses the same key
                    // that supplied the preselection.
                    intent.putExtra("selected_friends", list)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun getMemberListAdapter(typeEnum: V2NIMTeamType):
            BaseTeamMemberListAdapter<out ViewBinding> {
        return  TeamMemberListAdapter(
            this, typeEnum, TeamMemberListItemBinding::class.java
        ).apply {
            showSelect(true)
            // The preselected accounts come from the launching intent and are null when that extra
            // was absent.
            setMemberList(memberList)
            setOnSearchTextListener {
                etSearch.text.toString()
            }
            setItemClickListener { _, _, _, _ ->
                updateMemberSelect()
            }
        }
    }

    override fun updateMemberSelect() {
        val selectSize = adapter.selectData.size
        if (selectSize > 0) {
            // Two selected members, for instance, fill the counted label with "2"; zero falls back
            // to the plain label.
            viewBinding.tvSure.text = getString(R.string.team_sure_with_count, "$selectSize")
        } else {
            viewBinding.tvSure.text = getString(R.string.team_sure)
        }
    }
}
