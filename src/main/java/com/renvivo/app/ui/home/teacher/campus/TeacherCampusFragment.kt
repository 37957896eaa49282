/*
 * Shows a campus home screen with a header for the school and staff member, two banners, a
 * pending-review section, a paged feed of moment cards and a status bar for a background moment
 * upload. lazyLoadData clears the paging cursor and asks the view model for all sections, and the
 * observers in createObserver draw whatever the view model posts back. The cursor is the shared
 * request's lastMomentID: when it is empty, the next result replaces the feed, and otherwise the
 * result is appended; each non-empty result sets it to its last item's ID. The order of pinned
 * card categories is stored in MMKV under the user's mobile key. getSortTopViews, sortTopView and
 * showBottomMenu read, apply and rewrite that order. The upload bar is rebuilt from a persisted
 * PublishMomentData record and the WorkManager job named in it.
 */
package com.renvivo.app.ui.home.teacher.campus

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.isPalmBabyApp
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.loadServiceInit
import com.renvivo.app.app.ext.showError
import com.renvivo.app.app.ext.showEmpty
import com.renvivo.app.app.ext.showSuccess
import com.renvivo.app.app.ext.getGson
import com.renvivo.app.app.ext.showAvatar
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.second2String
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.ext.isAdminOrPrincipal
import com.renvivo.app.app.ext.isBabyAuditAccount
import com.renvivo.app.app.ext.hasPermission
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.putMmkvBoolean
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.mmkvUtils
import com.renvivo.app.app.weight.popu.BottomMenuPopup
import com.renvivo.app.app.weight.popu.OperationalActivitiesPopup
import com.renvivo.app.data.model.bean.PublishMomentData
import com.renvivo.app.data.model.bean.PublishMomentState
import com.renvivo.app.data.model.bean.moment.MomentAbstract
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.data.model.event.MomentRefreshOption
import com.renvivo.app.databinding.FragmentTeacherCampusBinding
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.app.ui.home.teacher.campus.adapter.CampusPendingReviewAdapter
import com.renvivo.app.ui.home.teacher.campus.adapter.KanbanBannerAdapter
import com.renvivo.app.ui.home.teacher.campus.adapter.TeacherCampusMomentAdapter
import com.renvivo.app.ui.home.teacher.campus.viewmodel.TeacherCampusViewModel
import com.renvivo.app.ui.home.teacher.workbench.BannerAdapter
import com.renvivo.app.ui.moment.worker.PublishMomentWorker
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.util.dp2px
import com.renvivo.base.ext.view.setStrokeWidth
import com.renvivo.base.ext.view.setGone
import com.renvivo.base.ext.view.visibleOrGone
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.ArrayList

/**
 * Also acts as the click listener for the header and upload-bar views registered in initView;
 * onClick dispatches on the view id.
 */
class TeacherCampusFragment :
    BaseFragment<TeacherCampusViewModel, FragmentTeacherCampusBinding>(), View.OnClickListener {

    /**
     * Filled by the campusAudit observer; each item's route is opened on click.
     */
    private val mPendingReviewAdapter: CampusPendingReviewAdapter by lazy {
        CampusPendingReviewAdapter()
    }

    /**
     * Its data list is changed in place by sortTopView and by the momentEvent observer, so
     * positions can shift between a click and a callback.
     */
    private val mMomentAdapter: TeacherCampusMomentAdapter by lazy {
        TeacherCampusMomentAdapter()
    }

    /**
     * Fed through bvpKanban.refreshData with the pages built by getKanbanData from the audit
     * result's panel.
     */
    private val mKanbanAdapter: KanbanBannerAdapter by lazy {
        KanbanBannerAdapter()
    }

    /**
     * True only while rvMoment is in the idle scroll state; the scroll listener added in
     * setupRecyclerView keeps it updated.
     */
    private var mIsScrollStateIdle = true

    override fun initView(savedInstanceState: Bundle?) {
        mBind.vm = mViewModel
        setAvatarUI()
        // Wraps rvMoment in a LoadSir service so that the error, empty and success states replace
        // the list area; the retry callback reloads every section.
        setLoadSir(mBind.rvMoment.loadServiceInit {
            lazyLoadData()
        })

        mBind.tvSchoolName.setStrokeWidth(2.5f)
        // Applies a 2.5f text stroke to the school name, the moment title and the pending-review
        // title.
        setStrokeWidth(
            2.5f,
            mBind.tvSchoolName,
            mBind.tvMomentTitle,
            mBind.layoutPendingReview.tvTitle
        )

        mBind.apply {
            // One listener serves the header, the pending-review "more" link and the three
            // upload-bar controls.
            setOnClick(
                this@TeacherCampusFragment,
                ivAvatar, tvSchoolName, tvTeacherName, ivMsg, ivSearch, ivScan,
                layoutPendingReview.tvMore, uploadMomentStateView.tvUploadFailState,
                uploadMomentStateView.tvCancelUploadMoment, uploadMomentStateView.ivCloseMomentState
            )
        }
        setupBanner()
        setupRecyclerView()
        // Pull-to-refresh reloads everything and resets the cursor, while load-more only asks for
        // the next page after the current lastMomentID.
        mBind.refreshLayout.setOnRefreshListener {
            lazyLoadData()
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            mViewModel.getMomentList()
        }
        // Sets the category filter on the shared request object that every getMomentList call
        // uses.
        mViewModel.getMomentListRequest().momentCategory = 0L

        mBind.refreshLayout.setOnScrollChangeListener { _, _, _, _, _ ->
        }

        // Restores the upload bar from the persisted publish record when the view is built.
        observePublishMomentState()
        // The result is handled by the mActivitiesDialog observer, which shows each popup at most
        // once.
        mViewModel.getOperationalActivitiesDialog()
    }

    override fun lazyLoadData() {
        // The order matters: resetNoMoreData re-enables load-more after an earlier
        // finishLoadMoreWithNoMoreData. Nulling lastMomentID before getMomentList makes the
        // success observer take the replace branch instead of appending.
        EventReport.CAMPUS_HOMEPAGE.report()
        mBind.refreshLayout.resetNoMoreData()
        mViewModel.getMomentListRequest().lastMomentID = null
        mViewModel.getBannerData()
        mViewModel.getMomentList()
        mViewModel.getPendingReviewData()
        mViewModel.getMessageCount()
    }

    private fun setAvatarUI() {
        // The moment title is hidden for admin or principal accounts.
        mBind.tvMomentTitle.visibleOrGone(!isAdminOrPrincipal())
        mBind.tvSchoolName.text = userData?.instInfo?.name ?: ""
        // Null fields become empty strings and are joined without a separator; for example, name
        // "A" and position "Teacher" give "ATeacher".
        mBind.tvTeacherName.text =
            (userData?.staffInfo?.name ?: "") +
                    (userData?.staffInfo?.position ?: "")
        mBind.ivAvatar.showAvatar(userData?.staffInfo?.avatar)
    }

    private fun setupBanner() {
        // The indicator geometry must be set before create(), which builds the pager from the
        // current settings. The lifecycle observer ties each banner to this fragment's lifecycle.
        mBind.bvpKanban.apply {
            setIndicatorSliderWidth(18.dp2px())
            setIndicatorHeight(2.dp2px())
            setIndicatorMargin(0, 0, 0, 8.getDp())
            setIndicatorSliderGap(13.dp2px())
            setAdapter(mKanbanAdapter)
            registerLifecycleObserver(this@TeacherCampusFragment.lifecycle)
            create()
        }

        mBind.bvpBanner.apply {
            setAdapter(BannerAdapter())
            registerLifecycleObserver(this@TeacherCampusFragment.lifecycle)
            create()
        }
    }

    private fun setupRecyclerView() {
        // Tapping a pending-review row reports the event and opens that row's route.
        mPendingReviewAdapter.setOnItemClickListener { adapter, view, position ->
            EventReport.CAMPUS_REVIEW_NOTICE.report()
            JumpUtils.jump(
                context,
                mPendingReviewAdapter.getItem(position).route
            )
        }
        mBind.layoutPendingReview.recyclerView.adapter = mPendingReviewAdapter

        mBind.rvMoment.adapter = mMomentAdapter
        // Only these child ids reach setOnItemChildClickListener; taps on other child views are
        // not delivered.
        mMomentAdapter.addChildClickViewIds(
            R.id.ivAvatar, R.id.ivLike, R.id.tvMore,
            R.id.ivBottomMore, R.id.mShadowLayout
        )
        mMomentAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mMomentAdapter.getItem(position)
            when (view.id) {
                R.id.ivAvatar -> {
                    // For category 3, the JSON abstract is parsed into MomentAbstract; when
                    // publishUserType is 2, the avatar tap does nothing.
                    if (data.momentCategory == 3) {
                        val abs = getGson().fromJson(
                            data.abstract,
                            MomentAbstract::class.java
                        )
                        if (abs?.publishUserType == 2) {
                            return@setOnItemChildClickListener
                        }
                    }
                    // Categories 5 and 7 never open a profile. Otherwise, userRole 1 opens the
                    // teacher detail route, and any other role opens the student-parent route with
                    // studentId.
                    if (data.momentCategory != 5 &&
                        data.momentCategory != 7
                    ) {
                        if (data.userRole == 1) {
                            ReactNativeActivity.start(
                                context,
                                "ContactStack?initialRoute=TeacherDetailScreen&id=${data.userID}"
                            )
                        } else {
                            ReactNativeActivity.start(
                                context,
                                "ContactStack?initialRoute=StudentParentDetailScreen&id=${data.userID}&studentId=${data.studentId}"
                            )
                        }
                    }
                }

                R.id.ivLike -> {
                    // The toggled value is sent, but the local flag is flipped only inside the
                    // callback. For example, isLike 1 sends 0, and after the callback the flag is
                    // 0 and the heart is unselected.
                    mViewModel.setMomentLike(
                        data.momentID, if (data.isLike == 1) 0 else 1
                    ) {
                        // 点赞成功后切换本地状态并刷新该条
                        data.isLike = if (data.isLike == 1) 0 else 1
                        view.isSelected = data.isLike == 1
                        // The position is looked up again, because the list may have been
                        // reordered or changed since the tap.
                        mMomentAdapter.notifyItemChanged(mMomentAdapter.getItemPosition(data))
                    }
                }

                R.id.tvMore -> {
                    // The "more" link depends on the category; categories without a branch, such
                    // as 6, do nothing.
                    when (data.momentCategory) {
                        1 -> {
                            EventReport.CAMPUS_FLOW_MOMENTS_MORE.report()
                            navigation("app/moment/list")
                        }

                        2 -> {
                            EventReport.CAMPUS_FLOW_HOMEWORK_MORE.report()
                            ReactNativeActivity.start(
                                context,
                                "BabyTaskStack?initialRoute=TeacherIndexScreen"
                            )
                        }

                        3 -> {
                            EventReport.CAMPUS_FLOW_NOTICE_MORE.report()
                            ReactNativeActivity.start(
                                context,
                                "NoticeStack?initialRoute=TeacherIndexScreen"
                            )
                        }

                        4 -> {
                            EventReport.CAMPUS_FLOW_RECIPE_MORE.report()
                            JumpUtils.reactRecipes(context)
                        }

                        5 -> { //宝贝之星moreClick
                            EventReport.CAMPUS_FLOW_BABYSTAR.report()
                            JumpUtils.rnLeaderboard(context)
                        }

                        7 -> {
                            EventReport.CAMPUS_FLOW_BABYSTAR.report()
                            // Category 7 switches the home tab through the shared appViewModel
                            // instead of starting a screen.
                            appViewModel.homePageChange.postValue(HomeActivity.PageType.TEACHER_DISCOVER)
                        }

                        8 -> {
                            JumpUtils.weekPlan()
                        }
                    }

                }

                R.id.ivBottomMore -> {
                    // Opens the single-item "top" menu that pins this card's category.
                    showBottomMenu(view, data.momentCategory)
                }

                R.id.mShadowLayout -> {
                    // Tapping the card body handles only categories 1 to 4. Category 1 uses
                    // momentID, 2 and 3 use sourceId, and 4 opens recipes for createTime formatted
                    // as yyyy-MM-dd.
                    when (data.momentCategory) {
                        1 -> {
                            EventReport.CAMPUS_FLOW_MOMENTS.report()
                            navigation("app/moment/details", "momentId" to data.momentID)
                        }

                        3 -> {
                            EventReport.CAMPUS_FLOW_NOTICE.report()
                            ReactNativeActivity.start(
                                context,
                                "NoticeStack?initialRoute=NoticeDetailScreen&noticeId=${data.sourceId}"
                            )
                        }

                        2 -> {
                            EventReport.CAMPUS_FLOW_HOMEWORK.report()
                            ReactNativeActivity.start(
                                context,
                                "BabyTaskStack?initialRoute=SubmitListScreen&taskId=${data.sourceId}"
                            )
                        }

                        4 -> {
                            EventReport.CAMPUS_FLOW_RECIPE.report()
                            JumpUtils.reactRecipes(context, data.createTime.second2String("yyyy-MM-dd"))
                        }
                    }
                }
            }
        }

        // Tracks whether the feed is idle by writing mIsScrollStateIdle on every scroll-state
        // change.
        mBind.rvMoment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mIsScrollStateIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    override fun createObserver() {
        mViewModel.msgCount.observe(this) {
            // A null count is treated as 0, so the red dot shows only for counts above zero.
            mBind.svMsgRedDod.visibility = if ((it ?: 0) > 0) View.VISIBLE else View.GONE
        }

        mViewModel.campusAudit.observeInFragment(this) {
            //isPalmBabyApp 时只显示1条审核
            if (isPalmBabyApp()) {
                // In the palm-baby app, a list longer than one is cut to its first item in place
                // on the posted object. auditNum is left as it is, so three items show one row
                // with the badge "3".
                if ((it.auditList?.size ?: 0) > 1) {
                    val data = it.auditList?.get(0)
                    it.auditList?.clear()
                    it.auditList?.add(data!!)
                }
            }

            mBind.layoutPendingReview.tvTitleNumber.visibility =
                if (it.auditNum > 0) View.VISIBLE else View.GONE
            mBind.layoutPendingReview.tvTitleNumber.text = it.auditNum.toString()
            // The list and the empty placeholder are exclusive; a null list counts as empty.
            mBind.layoutPendingReview.recyclerView.visibleOrGone(!it.auditList.isNullOrEmpty())
            mBind.layoutPendingReview.llEmpty.visibleOrGone(it.auditList.isNullOrEmpty())
            mPendingReviewAdapter.setList(it.auditList)

            // The whole audit section depends only on the "notice_examine" permission, whatever
            // the list holds.
            mBind.layoutPendingReview.layoutAudit.visibility =
                if (hasPermission("notice_examine")) View.VISIBLE else View.GONE

            val mData = mViewModel.getKanbanData(it.panel)
            mBind.bvpKanban.refreshData(mData)

            // The kanban is hidden when it has no pages or for the baby audit account.
            mBind.bvpKanban.visibility = if (mData.isEmpty() || isBabyAuditAccount()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The height is 144dp in the palm-baby app; otherwise it is 214dp for two or more
            // pages and 204dp for zero or one.
            mBind.bvpKanban.layoutParams = (mBind.bvpKanban.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = if (isPalmBabyApp()) {
                    144.getDp()
                } else {
                    when {
                        mData.size > 1 -> 214.getDp()
                        else -> 204.getDp()
                    }
                }
            }
        }

        mViewModel.bannerData.observe(this) {
            mBind.bvpBanner.refreshData(it)
            // The banner area is hidden when the list is empty or for the baby audit account.
            mBind.bannerLayout.visibility = if (it.isEmpty() || isBabyAuditAccount()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // An empty lastMomentID marks a first-page result, because lazyLoadData nulls it and only
        // success sets it. On error, a toast always shows, but the full-page error shows only for
        // a first page, so a failed load-more keeps the cards already shown. Whichever of refresh
        // or load-more is running is finished as failed.
        mViewModel.momentList.observeInFragment(this, false,
            error = {
                showToast(it.errorMsg)
                if (mViewModel.getMomentListRequest().lastMomentID.isNullOrEmpty()) {
                    getLoadSir().showError(it.errorMsg)
                }
                if (mBind.refreshLayout.state == RefreshState.Refreshing) {
                    mBind.refreshLayout.finishRefresh(false)
                } else if (mBind.refreshLayout.state == RefreshState.Loading) {
                    mBind.refreshLayout.finishLoadMore(false)
                }
            }, success = {
                if (mViewModel.getMomentListRequest().lastMomentID.isNullOrEmpty()) {
                    // For admin or principal accounts, the first page is reordered by the pinned
                    // order, keeps a single category-1 card and turns off load-more, so they see
                    // one page only.
                    mBind.refreshLayout.finishRefresh()
                    if (isAdminOrPrincipal()) {
                        sortTopView(it.data)
                        removeData(it.data)
                        mBind.refreshLayout.setEnableLoadMore(false)
                    }
                    mMomentAdapter.setList(it.data)
                    if (it.data.isEmpty()) {
                        // An empty first page shows the LoadSir empty state.
                        getLoadSir().showEmpty()
                    } else {
                        getLoadSir().showSuccess()
                    }
                } else {
                    if (it.data.isEmpty()) {
                        // An empty page after the first ends paging until the next
                        // resetNoMoreData.
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBind.refreshLayout.finishLoadMore()
                    }
                    mMomentAdapter.addData(it.data)
                }
                if (it.data.size > 0) {
                    // An empty result leaves the cursor unchanged.
                    mViewModel.getMomentListRequest().lastMomentID = it.data[it.data.size - 1].momentID
                }
            })

        eventViewModel.publishMomentEvent.observe(this) {
            // Publish events re-read the persisted record; every PROGRESS read adds a WorkManager
            // observer.
            observePublishMomentState()
        }

        eventViewModel.momentEvent.observe(this) {
            // Events are skipped while this fragment is resumed.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                return@observe
            }

            if (it.option == MomentRefreshOption.DELETE) {
                // Deletion removes the item by equals and redraws the whole list.
                mMomentAdapter.data.remove(it.momentInfo)
                mMomentAdapter.notifyDataSetChanged()
            } else {
                val data = it.momentInfo
                var index = -1
                // The moment is fetched again. On the main thread, the card with the same momentID
                // is replaced, and index records where it was found. The first block returns the
                // event's moment to the second block. The second block inserts a category-1 moment
                // at the top only when index is still -1, that is, when no card was replaced.
                mViewModel.launch({
                    val getMomentInfoResponse = mViewModel.getMomentInfo_S(data.momentID)
                    if (getMomentInfoResponse.isSuccess) {
                        val result = getMomentInfoResponse.getBusinessData()
                        if (result != null) {
                            withContext(Dispatchers.Main) {
                                var updateItem: MomentInfo? = null
                                for ((idx, e) in mMomentAdapter.data.withIndex()) {
                                    if (e.momentID == result.momentID) {
                                        updateItem = e
                                        index = idx
                                        break
                                    }
                                }
                                if (updateItem != null && index != -1) {
                                    mMomentAdapter.setData(index, result)
                                }
                            }
                        }
                    }
                    data
                }, { momentInfo ->
                    //如果原始数据无此泡泡，则增加该数据
                    if (index == -1 && momentInfo.momentCategory == 1) {
                        mMomentAdapter.addData(0, momentInfo)
                    }
                })
            }
        }

        appViewModel.userData.observe(this) {
            // A user change, such as a school switch, redraws the header, reloads every section,
            // hides the upload bar and asks for the activity popups again.
            setAvatarUI()
            lazyLoadData()

            mBind.uploadMomentStateView.apply {
                setGone(
                    llUploadMomentState,
                    tvCancelUploadMoment,
                    tvUploadProgressState,
                    tvUploadFailState
                )
            }
            mViewModel.getOperationalActivitiesDialog()
        }

        mViewModel.mActivitiesDialog.observe(this) {
            it.data?.forEach { data ->
                if (!data.girdID.isNullOrEmpty() && !getMmkvBoolean(MmkvConstant.KEY_OPERATIONAL_ACTIVITIES_DIALOG + data.girdID)) {
                    OperationalActivitiesPopup(requireContext(), data).showPopupWindow()
                    putMmkvBoolean(MmkvConstant.KEY_OPERATIONAL_ACTIVITIES_DIALOG + data.girdID, true)
                }
            }
        }
    }

    private fun observePublishMomentState() {
        // Does nothing when there is no stored record or no workId. A FAILED record shows the fail
        // text with the cancel button. A PROGRESS record observes the WorkManager job, using the
        // fragment as owner. Other states leave the bar as it is.
        val publishMomentData =
            getMmkvObject(MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData::class.java)
        if (publishMomentData?.workId != null) {
            when (publishMomentData.publishState) {
                PublishMomentState.FAILED -> {
                    mBind.uploadMomentStateView.apply {
                        tvUploadFailState.text = getString(R.string.upload_moment_failed)
                        tvUploadFailState.visibility = View.VISIBLE
                        tvUploadProgressState.visibility = View.GONE
                        tvCancelUploadMoment.visibility = View.VISIBLE
                        llUploadMomentState.visibility = View.VISIBLE
                    }
                }

                PublishMomentState.PROGRESS -> {
                    WorkManager.getInstance(mActivity).getWorkInfoByIdLiveData(
                        publishMomentData.workId!!
                    ).observe(this) { workInfo ->
                        // 根据上传任务状态更新上传提示条
                        mBind.uploadMomentStateView.apply {
                            // SUCCEEDED hides the bar and FAILED shows the fail state. Any other
                            // state, including a null WorkInfo, shows the progress text.
                            when (workInfo?.state) {
                                WorkInfo.State.SUCCEEDED -> {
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
                                    tvUploadFailState.visibility = View.GONE
                                    tvUploadProgressState.visibility = View.VISIBLE
                                    tvCancelUploadMoment.visibility = View.GONE
                                    llUploadMomentState.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 置顶
     */
    private fun sortTopView(data: MutableList<MomentInfo>) {
        // Keys the items by category, so a later item of the same category overwrites an earlier
        // one. It then walks the pinned order backwards and inserts each found item at the front.
        // With the order [2,3,4,1,5,7] and items of categories 1a,1b,3,8, the result is [3,1b]:
        // category 8 is dropped and only one category-1 item survives.
        val momentInfoMap = SparseArray<MomentInfo>()
        data.forEach {
            momentInfoMap.put(it.momentCategory, it)
        }
        data.clear()
        getSortTopViews().let {
            if (it.isNotEmpty()) {
                for (index in it.size - 1 downTo 0) {
                    val momentInfo = momentInfoMap[it[index]]
                    if (momentInfo != null) {
                        data.add(0, momentInfo)
                    }
                }
            }
        }
    }

    /**
     * Keeps the first category-1 item and removes later ones; for example, [1a,3,1b] becomes
     * [1a,3]. removeAll matches by equals.
     */
    private fun removeData(data: MutableList<MomentInfo>) {
        val removeData = ArrayList<MomentInfo>()
        var isFirst = true
        data.forEach {
            if (it.momentCategory == 1) {
                if (isFirst) {
                    isFirst = false
                } else {
                    removeData.add(it)
                }
            }
        }
        data.removeAll(removeData)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivAvatar, R.id.tvSchoolName, R.id.tvTeacherName -> {
                // The avatar, school name and staff name all open the school switcher.
                navigation("app/my/switchSchool")
            }

            R.id.ivMsg -> {
                JumpUtils.jump("app/message/teacherList")
            }

            R.id.ivSearch -> {
            }

            R.id.ivScan -> {
                JumpUtils.jump("app/home/QrCodeScan")
                EventReport.CAMPUS_MORE_SWEEP.report()
            }
            // 同步
            R.id.tvUploadFailState -> {
                // Starts the failed publish job again.
                PublishMomentWorker.reStart()
            }
            // 取消
            R.id.tvCancelUploadMoment -> {
                // Choosing the only menu entry cancels the upload, saves it as a draft and hides
                // the bar.
                BottomMenuPopup(
                    mActivity,
                    mutableListOf(getString(R.string.cancel_and_save_draft))
                ) { _, _ ->
                    mViewModel.cancelAndSaveDraft()
                    mBind.uploadMomentStateView.llUploadMomentState.visibility = View.GONE
                }.showPopupWindow()
            }
            // 关闭
            R.id.ivCloseMomentState -> {
                // Only hides the bar; the persisted publish record is not changed here.
                mBind.uploadMomentStateView.llUploadMomentState.visibility = View.GONE
            }
            //待审核的moreClick
            R.id.tvMore -> {
                EventReport.CAMPUS_REVIEW_MORE.report()
                ReactNativeActivity.start(
                    context,
                    "ApprovalStack?initialRoute=TeacherIndexScreen&type=1"
                )
            }
        }
    }

    private fun getSortTopViews() : ArrayList<Int> {
        // The key is the user's mobile plus "_topView", which is the same key showBottomMenu
        // writes.
        val key = mobile + "_topView"
        var list: ArrayList<Int>? = null
        mmkvUtils().decodeString(key)?.let {
            // The stored string must be a JSON array of integers. A parse failure or a non-array
            // value leaves list null, so the default order is used.
            try {
                val element = JsonParser.parseString(it)
                if (element.isJsonArray) {
                    val result = ArrayList<Int>()
                    for (item in element.asJsonArray) {
                        result.add(getGson().fromJson(item, Int::class.javaObjectType))
                    }
                    list = result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A new list is returned on every call, so callers may change it freely.
        return list ?: arrayListOf(2, 3, 4, 1, 5, 7)
    }

    private fun showBottomMenu(view: View, type: Int) {
        val menu = mutableListOf(getString(R.string.top))
        BottomMenuPopup(
            view.context,
            menu
        ) { _, _ ->
            val list = getSortTopViews()
            list.remove(type)
            list.add(0, type)

            putMmkvObject(mobile + "_topView", list)

            sortTopView(mMomentAdapter.data)
            mMomentAdapter.notifyDataSetChanged()
        }.showPopupWindow()
    }

    override fun onPause() {
        super.onPause()
        // Pauses any playing feed video while the fragment is not in front.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs only when the fragment is visible and isFirst() is false. It resumes video and
        // refreshes the audit section and message count, but not the feed.
        if (!isHidden && !isFirst()) {
            GSYVideoManager.onResume()
            mViewModel.getPendingReviewData()
            mViewModel.getMessageCount()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Does the same refresh as onResume when the fragment is shown again through hide and
        // show.
        if (!hidden && !isFirst()) {
            GSYVideoManager.onResume()
            mViewModel.getPendingReviewData()
            mViewModel.getMessageCount()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees every player held by GSYVideoManager when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
