/*
 * Parent profile page that hides the VIP, scan and flower sections for baby audit accounts and
 * routes taps on entry rows to other screens. Each time the fragment becomes visible it requests
 * parent, student, VIP and points data again. Observers push the results into the name, avatars,
 * flower count and VIP banner. The VIP state comes from the app-wide appViewModel instead of this
 * fragment's own view model.
 */
package com.renvivo.app.ui.my.fragment.parent

import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.ext.isBabyAuditAccount
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.databinding.FragmentParentMyBinding
import com.renvivo.app.ui.my.viewmodel.ParentMyViewModel
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.setVisibleOrGone

class ParentMyFragment : BaseFragment<ParentMyViewModel, FragmentParentMyBinding>(),
	View.OnClickListener {

	override fun initView(savedInstanceState: Bundle?) {
		// Visibility is decided only once, here, and is not checked again on resume.
		setVisibleOrGone(
			!isBabyAuditAccount(),
			mBind.clVip,
			mBind.scanLightningView,
			mBind.clFlower,
		)
		setOnClick(
			this,
			mBind.clInfo,
			mBind.clBabyInfo,
			mBind.clInvite,
			mBind.clHelp,
			mBind.clSetup,
			mBind.clFlower,
			mBind.clOrder,
			mBind.clVip,
		)
		// Returning true consumes the long press, so nothing else handles it.
		mBind.civAvatar.setOnLongClickListener { true }
	}

	override fun onResume() {
		super.onResume()
		// Hidden fragments are skipped, and so is the case where isFirst() is true.
		if (!isHidden && !isFirst()) {
			mViewModel.getParentInfo {}
			mViewModel.getStudentInfo()
			mViewModel.getZxVipStatus()
			mViewModel.getPoints()
		}
	}

	/**
	 * With show/hide switching, onResume does not run when the fragment reappears, so the same
	 * four requests are repeated here.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden) {
			mViewModel.getParentInfo{}
			mViewModel.getStudentInfo()
			mViewModel.getZxVipStatus()
			mViewModel.getPoints()
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.clInfo -> {
				JumpUtils.reactPersonalInfo(mActivity)
			}
			R.id.clBabyInfo -> {
				JumpUtils.reactStudentInfo(mActivity)
			}
			R.id.clInvite -> {
				JumpUtils.reactFriendsGroup(mActivity)
			}
			R.id.clHelp -> {
				navigation(
					"app/home/commonWeb",
					"url" to ApiService.getWebDomainNameUrl("content/parents-help"),
					"title" to getString(R.string.help_center)
				)
			}
			R.id.clSetup -> {
				navigation("app/my/setup")
			}
			R.id.clFlower -> {
				JumpUtils.rnSignIn(context)
				EventReport.MY_FLOWERS.report()
			}
			R.id.clOrder -> {
				JumpUtils.rnOrderManagement(context)
			}
			R.id.clVip -> {
				JumpUtils.rnZxVip(mActivity)
			}
		}
	}

	override fun createObserver() {
		mViewModel.parentBasicInfoData.observe(this) {
			mBind.tvName.text = it.name ?: ""
			mBind.civAvatar.showAvatar(it.avatar)
		}
		mViewModel.studentBasicInfoData.observe(this) {
			mBind.civStudentAvatar.showAvatar(it.avatar)
		}
		mViewModel.point.observe(this) {
			// A null point object or a null total shows as 0.
			mBind.tvFlowerCount.text = (it?.totalPointUser ?: 0L).toString()
		}
		// Any update to the shared VIP data redraws this banner, even when the change comes from
		// another screen.
		appViewModel.mZxVipData.observe(this) {
			// Open membership shows the end date, a renew label, the badge and a different name
			// colour. Otherwise the page shows the description, an open label, no badge and the
			// default name colour.
			if (it.isOpen) {
				mBind.tvZxVipTitle.text = "您的会员将于${it.formatOpenEndDate}到期"
				mBind.tvZxVipDes.visibility = View.GONE
				mBind.stvOpenVip.text = "立即续费"
				mBind.ivVipBadge.visibility = View.VISIBLE
				mBind.tvName.setTextColor(resources.getColor(R.color.EBA34B))
			} else {
				mBind.tvZxVipTitle.text = "掌心会员"
				mBind.tvZxVipDes.visibility = View.VISIBLE
				mBind.stvOpenVip.text = "立即开通"
				mBind.ivVipBadge.visibility = View.GONE
				mBind.tvName.setTextColor(resources.getColor(R.color.ff333333))
			}
		}
	}
}
