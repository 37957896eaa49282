/*
 * Shows a team's members in a list that can be put into selection mode, and removes the selected
 * members after confirmation. The base activity drives setup, and this class supplies the layout
 * views, a custom member adapter and a bottom panel. That panel's adapter mirrors the member
 * adapter's selection map and is refreshed on each item click. The delete button hands the
 * selection to ImViewModel and finishes once the removal callback runs.
 */
package com.renvivo.app.ui.im.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.DividerItemDecoration
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.hideSoftKeyboard
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.databinding.TeamMemberListActivityBinding
import com.renvivo.app.databinding.TeamMemberListItemBinding
import com.renvivo.app.ui.im.adapter.TeamMemberListAdapter
import com.renvivo.app.ui.im.adapter.TeamMemberResultAdapter
import com.renvivo.app.ui.im.vm.ImViewModel
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.yunxin.kit.teamkit.ui.adapter.BaseTeamMemberListAdapter
import com.netease.yunxin.kit.teamkit.ui.`fun`.activity.FunTeamMemberListActivity

class TeamMemberListActivity : FunTeamMemberListActivity() {

    private val binding by lazy {
        TeamMemberListActivityBinding.inflate(layoutInflater)
    }
    private val resultAdapter by lazy { TeamMemberResultAdapter() }
    private var showSelect = false
    private val mViewModel: ImViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A screen recreated from saved state still calls super.onCreate as Android requires, then
        // closes instead of rebuilding.
        if (savedInstanceState != null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white)
    }

    override fun initViewAndGetRootView(savedInstanceState: Bundle?):View {
        // Base-class view fields are pointed at this layout's views so the inherited logic works
        // on them.
        ivBack =  binding.ivBack
        ivClear = binding.ivClear
        groupEmpty = binding.groupEmtpy
        rvMemberList = binding.rvMemberList.apply {
            addItemDecoration(DividerItemDecoration(this@TeamMemberListActivity)
                .setMarginLeft(28.dp)
                .setMarginRight(28.dp)
                .setColor(Color.parseColor("#FFF1F1F1")))
        }
        tvTitle = binding.tvTitle
        etSearch = binding.etSearch
        return binding.root;
    }

    override fun initUI() {
        // Read before super.initUI, so the flag is already set if the adapter is built during it;
        // the current value, false, is the fallback.
        showSelect = intent.getBooleanExtra("showSelect", showSelect)
        super.initUI()

        binding.rvBottom.adapter = resultAdapter
        // Registered after super.initUI, when adapter exists; every click rebuilds the bottom
        // panel from the current selection.
        adapter.setItemClickListener { _, _, _, _ ->
            setBottomAdapter()
        }

        // 移除群成员
        binding.tvOk.setOnClickListener {
            hideSoftKeyboard()
            removeTeamMembers()
        }

    }


    override fun refreshUI() {
        super.refreshUI()
        // 修复title
        intent.getStringExtra("title")?.let {
            tvTitle.text = it
        }
    }

    override fun getMemberListAdapter(typeEnum: V2NIMTeamType):
            BaseTeamMemberListAdapter<out ViewBinding> {
        return  TeamMemberListAdapter(
            this, typeEnum, TeamMemberListItemBinding::class.java
        ).apply {
            showSelect(showSelect)
            setOnSearchTextListener {
                etSearch.text.toString()
            }
        }
    }

    private fun setBottomAdapter(){
        // For example, three selected members put 3 into the button text and show the panel, while
        // clearing every selection hides it.
        resultAdapter.setList(adapter.selectDataMap.values)
        binding.tvOk.text = getString(R.string.im_select_contact_del_btn_text, resultAdapter.data.size)
        binding.layoutBottom.visibility = if (resultAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun removeTeamMembers() {
        // An empty selection removes nothing and shows no dialog.
        if (resultAdapter.data.isEmpty()){
            return
        }
        showRemoveDialog(getString(R.string.team_remove_member_content), getString(R.string.team_confirm),
            getString(R.string.team_cancel)) {
            // The screen closes only from the view model callback, so it stays open until that
            // callback is invoked.
            mViewModel.removeTeamMembers(teamId, resultAdapter.data) {
                finish()
            }
        }
    }

    private fun showRemoveDialog(
        content: String,
        positiveStr: String,
        negativeStr: String,
        onPositive: () -> Unit
    ){
        DialogPopup(
            this,
            getString(R.string.dialog_title),
            content,
            positiveStr,
            negativeStr,
            onPositive
        ).showPopupWindow()
    }

}
