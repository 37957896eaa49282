/*
 * Drives the parent-side campus home screen: a student header, a workbench banner, an
 * operational-activity banner, a weekly top-three ranking, a paged moment feed that may hold one
 * in-feed ad, and a status panel for a moment being published in the background. initView wires
 * listeners and banners. createObserver subscribes to this screen's view models and to the shared
 * app and event view models. onLazyOrResume fires the requests whose results those observers
 * render. Paging state lives in mViewModel.momentListRequest: a null lastMomentID marks a
 * first-page load, and each non-empty page stores its last moment ID as the cursor for the next
 * request.
 */
package com.renvivo.app.ui.home.parent.campus

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renvivo.app.R
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.anim.CustomSwingAnimator
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.gson
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.ext.isBabyAuditAccount
import com.renvivo.app.app.ext.loadSirInit
import com.renvivo.app.app.ext.showError
import com.renvivo.app.app.ext.showLoading
import com.renvivo.app.app.ext.showSuccessOrEmpty
import com.renvivo.app.app.isNotPalmBabyApp
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.BottomMenuPopup
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.app.weight.popu.HomeMainMenuPopup
import com.renvivo.app.app.weight.popu.OperationalActivitiesPopup
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import com.renvivo.app.data.model.bean.moment.MomentAbstract
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.data.model.bean.PublishMomentData
import com.renvivo.app.data.model.bean.PublishMomentState
import com.renvivo.app.data.model.event.MomentRefreshOption
import com.renvivo.app.databinding.FragmentParentCampusBinding
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.home.parent.campus.adapter.OperationalActivitiesBannerAdapter
import com.renvivo.app.ui.home.parent.campus.adapter.ParentCampusMultiAdapter
import com.renvivo.app.ui.home.parent.campus.adapter.ParentWorkbenchBannerAdapter
import com.renvivo.app.ui.home.parent.campus.viewmodel.ParentCampusViewModel
import com.renvivo.app.ui.lives.vm.BabyOnlineViewModel
import com.renvivo.app.ui.moment.worker.PublishMomentWorker
import com.renvivo.base.ext.util.screenWidth
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.setGone
import com.renvivo.base.ext.view.setInvisible
import com.renvivo.base.ext.view.setStrokeWidth
import com.renvivo.base.ext.view.setVisibles
import com.daimajia.androidanimations.library.YoYo
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Describe 家长 校园首页
 */
class ParentCampusFragment : BaseFragment<ParentCampusViewModel, FragmentParentCampusBinding>(), View.OnClickListener {
    /**
     * Holds the baby-online service status; its mParentStatus is passed to the workbench banner
     * adapter whenever it changes.
     */
    private val liveViewModel by viewModels<BabyOnlineViewModel>()

    /**
     * Adapter for the moment feed; an entry whose adView is set is an ad row, not a moment.
     */
    internal val adapter: ParentCampusMultiAdapter by lazy { ParentCampusMultiAdapter() }

    private val entranceAdapter by lazy { ParentWorkbenchBannerAdapter() }

    private val operationalActivityAdapter by lazy { OperationalActivitiesBannerAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.vm = mViewModel
        // The sign-in entry is hidden for audit accounts; the same check hides the ranking block
        // and the activity banner further down.
        mBind.ivSignIn.isVisible = !isBabyAuditAccount()
        setStrokeWidth(2.5f, mBind.tvStudentName, mBind.tvMomentTitle, mBind.tvBabyStarTitle)
        setAvatarUI()
        setupBanner()

        //只看老师发布
        mBind.sbSeeOnlyTheTeacher.setOnCheckedChangeListener { _, _ ->
            loadMomentList()
        }
        // Only the four child views registered below report clicks, and the handler switches on
        // their IDs to act on the tapped moment.
        mBind.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.ivAvatar, R.id.ivMore, R.id.ivLike, R.id.tvDel)
        adapter.setOnItemChildClickListener { _, view, position ->
            adapter.getItem(position).apply {
                when (view.id) {
                    // Tapping an avatar opens a profile, except in three cases that return early:
                    // category 3 moments whose JSON abstract has publishUserType 2, and every
                    // category 5 or 7 moment.
                    R.id.ivAvatar -> {
                        if (momentCategory == 3) {
                            gson.fromJson(this.abstract, MomentAbstract::class.java)?.apply {
                                if (publishUserType == 2) return@setOnItemChildClickListener
                            }
                        } else if (momentCategory == 5 || momentCategory == 7) return@setOnItemChildClickListener
                        // userRole 1 opens the teacher detail route; any other role opens the
                        // parent detail route, which also carries the studentId.
                        if (userRole == 1) //老师
                            ReactNativeActivity.start(
                                context,
                                "ContactStack?initialRoute=TeacherDetailScreen&id=${userID}"
                            )
                        else {//家长
                            ReactNativeActivity.start(
                                context,
                                "ContactStack?initialRoute=StudentParentDetailScreen&id=${userID}&studentId=${studentId}"
                            )
                        }
                    }

                    R.id.ivLike -> {
                        // Sends the flipped like value and updates the local item only after the
                        // request succeeds; for example isLike 0 sends 1, and a null or 1 value
                        // sends 0.
                        mViewModel.setMomentLike(momentID, if (isLike != 1) 1 else 0) {
                            isLike = if (isLike != 1) 1 else 0
                            view.isSelected = isLike == 1
                            // The row is found again by item identity, because inserts or removals
                            // during the request can shift its index.
                            adapter.notifyItemChanged(adapter.getItemPosition(this@apply))
                        }
                    }
                    R.id.ivMore -> {
                        showToast("更多")
                    }
                    R.id.tvDel -> {
                        // Deletion runs only after the user confirms in the dialog.
                        DialogPopup(
                            context,
                            getString(R.string.dialog_title),
                            getString(R.string.moment_del_tips),
                            getString(R.string.dialog_ok),
                            getString(R.string.dialog_cancel),
                            {
                                mViewModel.deleteMoment(momentID) {
                                    // The item's position is looked up again after the server
                                    // delete; if it has already left the list (-1), nothing is
                                    // removed.
                                    val currentPosition = adapter.getItemPosition(this@apply)
                                    if (currentPosition != -1) adapter.removeAt(currentPosition)
                                }
                            }
                        ).showPopupWindow()
                    }
                }
            }
        }

        // Pull-to-refresh resets the feed to its first page and also reloads the ranking and the
        // activity banner.
        mBind.refreshLayout.setOnRefreshListener {
            loadMomentList()
            mViewModel.getRankForWeek()
            mViewModel.getOperationalActivities()
        }
        mBind.refreshLayout.setOnLoadMoreListener {//上拉加载
            // Load-more keeps the current cursor, so the request continues after the last moment
            // already shown.
            mViewModel.getMomentList()
        }
        mBind.apply {
            // Every header and upload-panel control listed here is handled in onClick.
            setOnClick(
                this@ParentCampusFragment,
                ivAvatar, tvStudentName, tvSchoolName, ivSignIn, ivAdd,
                uploadMomentStateView.tvUploadFailState,
                uploadMomentStateView.tvCancelUploadMoment,
                uploadMomentStateView.ivCloseMomentState,
                layoutBabyStar
            )
        }

        // Retry from the load-state layout reloads the first page and the ranking, but not the
        // banners.
        loadSir = loadSirInit(mBind.recyclerView) {
            showLoading(loadSir)//显示正在加载
            loadMomentList()//重新加载动态列表
            mViewModel.getRankForWeek()
        }

        // Fetches the ad rule once when the view is set up.
        mViewModel.getAdRule()
    }

    private fun loadMomentList() {
        // Clears any earlier "no more data" state, which would otherwise block load-more on the
        // fresh list.
        mBind.refreshLayout.resetNoMoreData()
        mViewModel.momentListRequest.momentCategory = 0
        mViewModel.momentListRequest.lastMomentID = null
        // releaseRole 1 limits the feed to teacher posts while the switch is on; null removes the
        // filter.
        mViewModel.momentListRequest.releaseRole = if (mBind.sbSeeOnlyTheTeacher.isChecked) 1 else null
        mViewModel.getMomentList()
    }

    /**
     * 加载信息流广告
     */
    private fun loadInformationFlowAD() {
        // No ad is requested once the user has closed this ad slot at least once.
        if (AdUtils.getCloseAdCount(AdConfig.CLASS_MOMENT_LIST_POSITION) > 0) {
            ALog.eToFile(AdUtils.TAG, "moment list ad close count > 0")
            return
        }
        // With fewer than three moments no ad is requested, so an ad never sits in a very short
        // list.
        if (adapter.data.size < 3) {//动态数据少于3条时不展示广告
            ALog.eToFile(AdUtils.TAG, "moment adapter data size < 3")
            return
        }
        // The lookup callback supplies the space and scene IDs, and the ad width is the screen
        // width minus 32dp.
        AdUtils.checkAdSpace(AdConfig.CLASS_MOMENT_LIST_POSITION) {
            InformationFlowAdHelper()
                .setSpaceId(it.spaceId)
                .setSceneId(it.sceneId)
                .setAdWidth(screenWidth - 32.dp)
                .setInformationFlowListener(object : InformationFlowListener {
                    override fun onAdLoaded(adView: View?) {
                        // The ad is placed at index 1, after the first moment. This happens only
                        // if the list still holds more than one item when the ad arrives, since it
                        // may have changed during loading.
                        if (adapter.data.size > 1) {
                            adapter.addData(1, MomentInfo().apply { this.adView = adView })
                        }
                    }
                })
                .loadAd(requireContext())
        }
    }

    override fun createObserver() {
        // A change of user or student resets the service status and reloads every section for the
        // new account. It also hides the upload panel, which belongs to the previous account.
        appViewModel.userData.observe(this) {
            liveViewModel.mParentStatus.value = ServiceStatus()
            setAvatarUI()//更新头像
            lazyLoadData()
            loadMomentList()
            mViewModel.getWorkbenchData()//重新请求工作台
            liveViewModel.getOpenStatus()//宝贝在线
            mViewModel.getZxVipStatus()//智享vip
            mViewModel.getRankForWeek()//宝贝之星
            mViewModel.getOperationalActivities()//运营管控
            mBind.uploadMomentStateView.apply {
                setGone(llUploadMomentState, tvCancelUploadMoment, tvUploadProgressState, tvUploadFailState)
            }
        }
        //工作台入口
        mViewModel.workbenchData.observe(this) {
            mBind.bvpWorkbench.refreshData(it)
        }
        //运营活动弹窗 使用后台返回的ID 判断弹窗是否已展示，避免多个活动时，只展示最新一条记录
        mViewModel.mActivitiesDialog.observe(this) {
            // Each popup is shown once per girdID: a key built from the ID is written to MMKV
            // after showing, and IDs that are null or empty are skipped.
            it.data.forEach { grids ->
                if (!grids.girdID.isNullOrEmpty() && !getMmkvBoolean(MmkvConstant.KEY_OPERATIONAL_ACTIVITIES_DIALOG + grids.girdID)) {
                    OperationalActivitiesPopup(this.requireContext(), grids).showPopupWindow()
                    putMmkvBoolean(MmkvConstant.KEY_OPERATIONAL_ACTIVITIES_DIALOG + grids.girdID, true)
                }
            }
        }
        //动态列表
        mViewModel.momentList.observeInFragment(this, false, {
            // On failure, the error message is always shown as a toast. The error layout replaces
            // the list only when the first page failed; a failed load-more keeps the existing
            // rows.
            showToast(it.errorMsg)
            if (mViewModel.momentListRequest.lastMomentID.isNullOrEmpty()) {
                showRecycleViewHeight(true)
                showError(loadSir)//加载列表失败
            }
            // Only the gesture that is actually running is finished, and it is marked as failed.
            if (mBind.refreshLayout.state == RefreshState.Refreshing) {
                mBind.refreshLayout.finishRefresh(false)//结束刷新
            } else if (mBind.refreshLayout.state == RefreshState.Loading) {
                mBind.refreshLayout.finishLoadMore(false)//结束加载
            }
        }, {
            // First page succeeded. The list is replaced 200ms later, and only then is the refresh
            // finished, the empty or success state set, and an ad requested, because the ad check
            // counts the new rows.
            if (mViewModel.momentListRequest.lastMomentID.isNullOrEmpty()) {
                //刷新列表
                mBind.recyclerView.postDelayed({
                    mBind.refreshLayout.finishRefresh()
                    mBind.refreshLayout.finishLoadMore()
                    adapter.setList(it.data)
                    showRecycleViewHeight(it.data.isEmpty())
                    showSuccessOrEmpty(loadSir, it.data.isEmpty())

                    loadInformationFlowAD()
                }, 200)
            } else {
                //加载
                adapter.addData(it.data)
                if (it.data.isEmpty()) {
                    mBind.refreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                } else {
                    mBind.refreshLayout.finishLoadMore()
                }
            }
            // Moves the cursor forward. For example, if a page ends with moment "m10", the next
            // request asks for items after "m10". On an empty page the cursor stays unchanged.
            if (it.data.size > 0) {
                val lastMomentId = it.data[it.data.size - 1].momentID
                mViewModel.momentListRequest.lastMomentID = lastMomentId
            }
        })
        //家长圈动态发布事件
        eventViewModel.publishMomentEvent.observe(this) {
            observePublishMomentState()
        }
        //动态 更新事件
        eventViewModel.momentEvent.observe(this) {
            // Updates made elsewhere are applied only while this screen is not resumed, and
            // skipped while it is in the foreground.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) return@observe
            if (it.option == MomentRefreshOption.DELETE) {
                // A deleted moment is removed by equality with the event's MomentInfo.
                adapter.data.remove(it.momentInfo)
                adapter.notifyDataSetChanged()
            } else {
                // Declared outside the coroutine so the error handler can see whether the row was
                // found before the failure.
                var position: Int = -1
                mViewModel.launch(
                    {
                        val list = mutableListOf<MomentInfo>()
                        list.add(it.momentInfo)
                        // Fetches data for this single moment ID; a null result is treated as an
                        // empty list.
                        val momentInfoList =
                            mViewModel.getMomentIdList(it.momentInfo.momentID, list)
                                ?: emptyList()
                        // The row lookup and replacement run on the main thread, because they
                        // change the adapter.
                        withContext(Dispatchers.Main) {
                            position = adapter.data.indexOfFirst { temp ->
                                temp.momentID == it.momentInfo.momentID
                            }
                            if (position != -1) {
                                adapter.setData(position, it.momentInfo)
                                adapter.notifyDataSetChanged()
                            }
                        }
                        if (momentInfoList.isNotEmpty()) {
                            // The collect request runs only when the fetch returned data.
                            mViewModel.getCollectMoment(momentInfoList)
                        }
                    },
                    error = {
                        if (it.errCode == -2 && position != -1) {
                            // When the error code is -2 and the row was located, the row is
                            // removed from the feed; any other error is shown as a toast.
                            adapter.removeAt(position)
                            adapter.notifyDataSetChanged()
                        } else
                            showToast(it.errorMsg)
                    }
                )
            }
        }

        //家长状态，服务管控有用到
        liveViewModel.mParentStatus.observe(this@ParentCampusFragment) {
            // The workbench adapter reads this status when it binds, so the whole banner is
            // redrawn.
            entranceAdapter.mSunShineBabyStatus = it//宝贝在线
            entranceAdapter.notifyDataSetChanged()
        }

        //宝贝之星
        mViewModel.rankData.observe(this) {
            // The ranking block is shown only when there is at least one entry and the account is
            // not an audit account; its title also needs isNotPalmBabyApp.
            if (it.size > 0 && !isBabyAuditAccount()) {
                mBind.tvName1.text = it[0].name
                mBind.civAvatar1.showAvatar(it[0].avatar)
                mBind.layoutBabyStar.isVisible = true
                mBind.tvBabyStarTitle.isVisible = isNotPalmBabyApp()
            } else {
                setGone(mBind.tvBabyStarTitle, mBind.layoutBabyStar)
            }
            // Second and third places become invisible rather than gone, so the podium layout
            // keeps its spacing when fewer than three entries arrive.
            if (it.size > 1) {
                mBind.tvName2.text = it[1].name
                mBind.civAvatar2.showAvatar(it[1].avatar)
                setVisibles(mBind.tvName2, mBind.civAvatar2, mBind.ivBorderAvatar2, mBind.ivBg2)
            } else {
                setInvisible(mBind.tvName2, mBind.civAvatar2, mBind.ivBorderAvatar2, mBind.ivBg2)
            }
            if (it.size > 2) {
                mBind.tvName3.text = it[2].name
                mBind.civAvatar3.showAvatar(it[2].avatar)
                setVisibles(mBind.tvName3, mBind.civAvatar3, mBind.ivBorderAvatar3, mBind.ivBg3)
            } else {
                setInvisible(mBind.tvName3, mBind.civAvatar3, mBind.ivBorderAvatar3, mBind.ivBg3)
            }
        }
        //运营活动
        mViewModel.bannerData.observe(this) {
            mBind.bvpOperationalActivity.refreshData(it)
            // The 40dp top margin of the content depends on the app flavor and non-empty data,
            // while the banner's visibility depends on the audit account. The two can therefore
            // disagree.
            val isShowBanner = isNotPalmBabyApp() && it.isNotEmpty()
            mBind.bvpOperationalActivity.isVisible = it.isNotEmpty() && !isBabyAuditAccount()
            mBind.contentLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, if (isShowBanner) 40.dp else 0, 0, 0)
            }
        }
        //智享VIP开通后移除信息流广告
        appViewModel.mZxVipData.observe(this@ParentCampusFragment) {
            // After VIP is opened, the ad is removed, but only if index 1 actually holds an ad
            // row.
            if (it.isOpened) {
                if (adapter.data.size > 1 && adapter.data[1].adView != null) {//存在信息流广告时移除
                    adapter.removeAt(1)
                }
            }
        }
    }

    /**
     * 动态发布状态观察
     */
    private fun observePublishMomentState() {
        // Reads the publish state saved in MMKV; when none is stored, the panel is hidden (see the
        // elvis branch below).
        getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData::class.java)?.apply {
            // With no work ID there is no background job to report on, so the panel is left as it
            // is.
            if (workId == null) return
            when (publishState) {
                // A failed publish shows the retry and "cancel and save" actions and hides the
                // progress text.
                PublishMomentState.FAILED -> {
                    mBind.uploadMomentStateView.apply {
                        tvUploadFailState.text = getString(R.string.upload_moment_failed)//重传
                        tvUploadFailState.visibility = View.VISIBLE
                        tvUploadProgressState.visibility = View.GONE
                        tvCancelUploadMoment.visibility = View.VISIBLE//取消并保存
                        llUploadMomentState.visibility = View.VISIBLE
                    }
                }

                PublishMomentState.PROGRESS -> {
                    // While publishing, the WorkManager job is observed by its ID with this
                    // fragment as lifecycle owner, so updates stop when the fragment is destroyed.
                    WorkManager.getInstance(mActivity).getWorkInfoByIdLiveData(workId!!)
                        .observe(this@ParentCampusFragment) { workInfo ->
                            if (workInfo == null) return@observe
                            mBind.uploadMomentStateView.apply {
                                when (workInfo.state) {
                                    // The panel is hidden once the job ends, whether it succeeded
                                    // or was cancelled.
                                    WorkInfo.State.SUCCEEDED, WorkInfo.State.CANCELLED -> {
                                        llUploadMomentState.visibility = View.GONE
                                    }

                                    WorkInfo.State.FAILED -> {
                                        tvUploadFailState.text = getString(R.string.upload_moment_failed)
                                        tvUploadFailState.visibility = View.VISIBLE
                                        tvUploadProgressState.visibility = View.GONE
                                        tvCancelUploadMoment.visibility = View.VISIBLE
                                        llUploadMomentState.visibility = View.VISIBLE
                                    }

                                    else -> {
                                        // Any other job state, such as enqueued, running or
                                        // blocked, shows only the progress text.
                                        tvUploadFailState.visibility = View.GONE
                                        tvUploadProgressState.visibility = View.VISIBLE
                                        tvCancelUploadMoment.visibility = View.GONE
                                        llUploadMomentState.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                }
            }
        } ?: mBind.uploadMomentStateView.llUploadMomentState.setGone() // nothing kept: no panel
    }

    /**
     * 动态为空或加载失败时，列表高度撑满剩余空间，否则自适应内容
     */
    private fun showRecycleViewHeight(isEmptyOrError: Boolean) {
        // The layout params are reassigned, not only changed in place, so the new height takes
        // effect.
        mBind.recyclerView.layoutParams = mBind.recyclerView.layoutParams.apply {
            if (isEmptyOrError) {
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                // Fills the space left under the header. For example, a 1800px root minus a 400px
                // workbench minus a 60px title minus 40dp (120px at 3x density) gives 1220px. This
                // branch also turns off load-more.
                height = mBind.svRoot.height - mBind.bvpWorkbench.height - mBind.tvMomentTitle.height - 40.dp
            } else {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * 设置头像相关UI
     */
    private fun setAvatarUI() {//更新头像
        // Missing student data shows empty text instead of "null".
        mBind.tvStudentName.text = userData?.studentInfo?.studentName ?: ""
        mBind.tvSchoolName.text = userData?.studentInfo?.instName ?: ""
        mBind.ivAvatar.showAvatar(userData?.studentInfo?.avatar)
    }

    /**
     * banner初始化
     */
    private fun setupBanner() {
        mBind.bvpWorkbench.apply {
            // Both banners use the same 16dp slider, 2dp height and 8dp gap; only the bottom
            // margin of the indicator differs (0 versus 8dp).
            setIndicatorSliderWidth(16.dp)
            setIndicatorHeight(2.dp)
            setIndicatorMargin(0, 0, 0, 0.dp)
            setIndicatorSliderGap(8.dp)
            setAdapter(entranceAdapter)
            // Ties banner autoplay to this fragment's lifecycle; create() must come last, after
            // adapter and indicator settings.
            registerLifecycleObserver(lifecycle)
            create()
        }

        mBind.bvpOperationalActivity.apply {
            setIndicatorSliderWidth(16.dp)
            setIndicatorHeight(2.dp)
            setIndicatorMargin(0, 0, 0, 8.dp)
            setIndicatorSliderGap(8.dp)
            setAdapter(operationalActivityAdapter)
            registerLifecycleObserver(lifecycle)
            create()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses feed video playback when the fragment leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        onLazyOrResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onLazyOrResume()
    }

    private fun onLazyOrResume() {
        // Runs both from onResume and from onHiddenChanged, since switching tabs hides the
        // fragment without pausing it. The first visible show starts the sign-in animation and
        // loads every section.
        if (!isHidden && isFirstShow) {
            isFirstShow = false
            mBind.ivSignIn.run {
                // The swing animation needs a measured view, so if the icon has no size yet,
                // playback waits for a layout pass.
                if (measuredWidth > 0 && measuredHeight > 0)
                    YoYo.with(CustomSwingAnimator())
                        .duration(1000)
                        .repeat(-1)
                        .playOn(mBind.ivSignIn)
                else
                    // 等待测量完成后再播放签到动画
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (measuredWidth > 0 && measuredHeight > 0) {
                                // The listener removes itself on the first layout with a real
                                // size, so the animation starts only once.
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                YoYo.with(CustomSwingAnimator())
                                    .duration(1000)
                                    .repeat(-1)
                                    .playOn(mBind.ivSignIn)
                            }
                        }
                    })
            }
            loadMomentList()
            mViewModel.getRankForWeek()
            mViewModel.getWorkbenchData()//重新请求工作台
            liveViewModel.getOpenStatus()//宝贝在线
            mViewModel.getZxVipStatus()//智享vip
            mViewModel.isShowFriendsGroupPage(mActivity)
            mViewModel.getOperationalActivities()//运营管控
            mViewModel.getOperationalActivitiesDialog()//运营活动弹窗
            EventReport.CAMPUS_HOMEPAGE.report()
        } else if (!isHidden && !isFirst) {
            // Later visible shows resume video and refresh the workbench, service status, VIP
            // status and activity banner, but not the feed.
            GSYVideoManager.onResume()
            mViewModel.getWorkbenchData()//重新请求工作台
            liveViewModel.getOpenStatus()//宝贝在线
            mViewModel.getZxVipStatus()//智享vip
            mViewModel.getOperationalActivities()//运营管控
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all feed video players when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Avatar, student name and school name all open the switch-baby page.
            R.id.ivAvatar, R.id.tvStudentName, R.id.tvSchoolName -> { //切换宝贝
                navigation("app/my/switchBaby")
            }

            R.id.ivSignIn -> { //宝贝任务
                JumpUtils.rnSignIn(context)
                EventReport.CAMPUS_TASK.report()
            }

            R.id.ivAdd -> {
                HomeMainMenuPopup(v.context, {}).showPopupWindow(v)
                EventReport.CAMPUS_MORE.report()
            }

            R.id.tvUploadFailState -> {
                // Retries the failed publish job.
                PublishMomentWorker.reStart()
            }

            R.id.tvCancelUploadMoment -> {//取消并保存草稿箱
                val list = mutableListOf<String>()
                list.add(getString(R.string.cancel_and_save_draft))
                // After the user confirms "cancel and save draft", the view model cancels the
                // upload and the panel is hidden right away.
                BottomMenuPopup(mActivity, list, onClick = { _, _ ->
                    mViewModel.cancelAndSaveDraft()
                    mBind.uploadMomentStateView.llUploadMomentState.visibility = android.view.View.GONE
                }).showPopupWindow()
            }

            R.id.ivCloseMomentState -> {
                // Hides the panel only; the upload job itself is not affected.
                mBind.uploadMomentStateView.llUploadMomentState.visibility = android.view.View.GONE
            }

            R.id.layoutBabyStar -> {
                JumpUtils.rnBabyStar(context)
                EventReport.CAMPUS_BABYSTAR.report()
            }
        }
    }
}
