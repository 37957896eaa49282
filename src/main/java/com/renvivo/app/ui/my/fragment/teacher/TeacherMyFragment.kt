/*
 * Shows the teacher's "my" page: school name, name with title, avatar and flower count. It also
 * sends taps on its rows to other screens. onResume and onHiddenChanged ask TeacherMyViewModel to
 * reload teacher info and points. createObserver writes the LiveData results back into the views.
 */
package com.renvivo.app.ui.my.fragment.teacher

import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.databinding.FragmentTeacherMyBinding
import com.renvivo.app.ui.my.viewmodel.TeacherMyViewModel
import com.renvivo.base.ext.util.setOnClick

/**
 * 老师端-我的 fragment
 */
class TeacherMyFragment : BaseFragment<TeacherMyViewModel, FragmentTeacherMyBinding>(),
    View.OnClickListener {


    override fun initView(savedInstanceState: Bundle?) {
        //学校名字
        mBind.tvSchoolName.text = userData?.instInfo?.name.orEmpty()

        // Registers this fragment as the click listener for all five views, so every tap reaches
        // onClick and is told apart there by view id.
        setOnClick(
            this, mBind.clAvatar, mBind.sclHelp,mBind.sclUpdate,
            mBind.sclSetup, mBind.sclFlower,
        )

        // Returning true consumes the long press on the avatar so nothing else handles it.
        mBind.civAvatar.setOnLongClickListener { true }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while the fragment is visible and isFirst() is false; a hidden fragment
        // that becomes visible is reloaded by onHiddenChanged instead.
        if (!isHidden && !isFirst()) {
            mViewModel.getTeacherInfo { }
            mViewModel.getPoints()
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.getTeacherInfo { }
            mViewModel.getPoints()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //个人简介or 个人编辑
            R.id.clAvatar, R.id.sclUpdate -> {
                JumpUtils.reactPersonalInfo(mActivity)
            }
            R.id.sclSetup -> {
                navigation("app/my/setup")
            }
            //帮助中心
            R.id.sclHelp -> {
                navigation("app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl("content/teacher-help"), "title" to getString(R.string.help_center))
            }
            //查看花朵
            R.id.sclFlower -> {
                JumpUtils.rnTeacherFlower(context)
                EventReport.MY_FLOWERS.report()
            }

        }
    }

    override fun createObserver() {
        // The emitted value is not used; the school name is read again from userData each time the
        // shared user data changes.
        appViewModel.userData.observe(this) {
            //学校名字
            mBind.tvSchoolName.text = userData?.instInfo?.name.orEmpty()
        }
        //老师基本信息
        mViewModel.basicInfoData.observe(this) {
            mBind.tvName.text = it.name + it.title
            mBind.civAvatar.showAvatar(it.avatar)
        }
        //花朵数
        mViewModel.point.observe(this){
            // Shows 0 when the point result or its totalPointUser is null.
            mBind.tvFlowerCount.text = "${it?.totalPointUser ?: 0}"
        }
    }


}
