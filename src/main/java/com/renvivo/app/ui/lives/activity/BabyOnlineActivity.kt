/*
 * Shows a school's live class cameras in a tabbed pager above a single video player, and switches
 * between a looping intro video, an unopened or offline state, and a live stream. refresh() asks
 * the view model for the open status, and LiveData observers registered in createObserver drive
 * everything that follows: the camera list, the config, the play URLs and periodic status and
 * access-time updates. A tap on a camera goes through onCameraClick, then an access-time check,
 * then initPlay, which posts to mUrl; the mUrl observer then calls play. playingPageIndex and
 * playingIndex are shared by all of these paths and are checked against mFragmentList before each
 * use. Heartbeat, access-check and watch-report loops are cancelled and restarted so that only one
 * of each runs, and onDestroy cancels all of them.
 */
package com.renvivo.app.ui.lives.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.renvivo.app.R
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.isMobileDataTips
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.isTeacherApp
import com.renvivo.app.app.setMobileDataTips
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.ad.RewardVideoAdHelper
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.bindViewPager2
import com.renvivo.app.app.ext.hasPermission
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.isAgentYear
import com.renvivo.app.app.ext.isAuditAccount
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.loopCoroutines
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.react.RnEventData
import com.renvivo.app.app.react.RnEventType
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer
import com.renvivo.app.app.weight.popu.BabyOnlineRetainPopup
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.ad.AdRule
import com.renvivo.app.data.model.bean.lives.CameraPlayUrlResponse
import com.renvivo.app.data.model.bean.lives.ClassCameraInfo
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.data.model.bean.lives.MonitorCamerasResponse
import com.renvivo.app.databinding.ActivityBabyOnlineBinding
import com.renvivo.app.ui.lives.fragment.BabyOnlineClassCameraFragment
import com.renvivo.app.ui.lives.vm.BabyOnlineViewModel
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.gone
import com.renvivo.base.ext.view.setGone
import com.renvivo.base.ext.view.setVisibles
import com.renvivo.base.ext.view.visible
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.Job
import kotlin.math.max

class BabyOnlineActivity :
    BaseActivity<BabyOnlineViewModel, ActivityBabyOnlineBinding>(), OnCameraClickCallback,View.OnClickListener {

    /**
     * Heartbeat period from the config, in seconds; it is multiplied by 1000 and falls back to 180
     * when null.
     */
    private var heartbeatInterval: Long? = null
    private var reportJob: Job? = null
    /**
     * Watch-report period from the config, in seconds, falling back to 60 in startReport.
     */
    private var reportInterval: Long? = null
    private var updateAccessTimeJob: Job? = null
    private var checkAccessTimeJob: Job? = null
    private var networkChangedListener: NetworkUtils.OnNetworkStatusChangedListener? = null
    /**
     * Cached on-screen top of the scroll view; 0 means it has not been measured yet, so
     * scrollByDistance measures it on first use.
     */
    private var nestedScrollViewTop = 0
    /**
     * Assigned only in showMobileDataReminderDialog and never reset, so that dialog can appear at
     * most once per activity instance.
     */
    private var netWorkDialog: DialogPopup? = null
    var playingIndex = 0
        @JvmName("playingIndexOf") get
    /**
     * Class page of the playing camera; -1 means nothing has been chosen yet, which enables the
     * first-camera autoplay in initViewPager.
     */
    var playingPageIndex = -1
        @JvmName("playingPageIndexOf") get
    /**
     * Page currently selected in the indicator; updateCameraList refreshes only this fragment's
     * list.
     */
    internal var pageIndex = 0
    /**
     * Set when the user closes a feed ad; onDestroy then records a close count for both ad
     * positions.
     */
    private var isAdCountAdd = false

    /**
     * Starts true and is set from the isOpenPay callback; initViewPager reads it to choose the
     * unauthorized or the normal layout.
     */
    internal var isUnauthorized = true

    /**
     * Indexed by class page, the same index as playingPageIndex and the classIndex argument of
     * onCameraClick.
     */
    internal val mFragmentList = ArrayList<BabyOnlineClassCameraFragment>()

    fun getPlayingIndex() = playingIndex

    fun getPlayingPageIndex() = playingPageIndex

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.page_title_baby_online))

        setRightIcon()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBind.player.ivFullScreen.setOnClickListener {
            // Full screen opens only for a valid selection whose class page exists in the loaded
            // list; the result comes back through onActivityResult under REQUEST_NO_ACCESS_TIME.
            if (playingPageIndex >= 0 && playingIndex >= 0 && mViewModel.mCameras.value?.cameras?.size ?: 0 > playingPageIndex) {
                navigation(
                    "app/babyOnline/videoPlayFullScreen",
                    REQUEST_NO_ACCESS_TIME,
                    "config" to mViewModel.mConfig.value,
                    "cameras" to mViewModel.mCameras.value?.cameras?.get(playingPageIndex)?.cameras,
                    "privateCamera" to mViewModel.mPrivateCamera.value,
                    "classIndex" to playingPageIndex,
                    "index" to playingIndex)
            }
        }
        // Tapping the error layer retries the selected camera through the full access check, or
        // restarts the current source when nothing is selected.
        mBind.player.llError.setOnClickListener {
            if (playingPageIndex >= 0 && playingIndex >= 0) {
                onCameraClick(playingPageIndex,playingIndex)
            } else {
                mBind.player.startPlayLogic()
            }
        }

        setOnClick(this, mBind.btOpen, mBind.btRenewal)

        // Only pull-to-refresh is used; each pull reruns the same status request as the first
        // load.
        mBind.refreshLayout.setEnableLoadMore(false)
        mBind.refreshLayout.setOnRefreshListener {
            refresh()
        }

        refresh()

        // 事件上报
        EventReport.SUNSHINEBABY_HOMEPAGE.report()
    }

    /**
     * The settings icon and its click action are added only for users holding the
     * control_center_views permission.
     */
    private fun setRightIcon() {
        if (hasPermission("control_center_views")){
            titleBar?.setRightIcon(R.drawable.icon_work_set)
            titleBar?.setOnTitleBarListener(
                DefaultTitleBarListener(
                    onRightClick = BabyOnlineRightIconAction
                )
            )
        }
    }

    override fun createObserver() {

        // All three buttons are hidden first, then at most one is shown, and only for teacher-app
        // users with monitor_contract. The checks run in order: agent year shows nothing,
        // examineStatus 1 shows pending review, not open or openEndDate of 0 or less shows open. A
        // negative expiredDay shows renew now, and under 15 days shows a day count of expiredDay +
        // 1; for example, expiredDay 0 shows 1 and 14 shows 15. From 15 days upward nothing is
        // shown.
        mViewModel.mSchoolStatus.observe(this) {
            mBind.btOpen.gone()
            mBind.btRenewal.gone()
            mBind.btPendingReview.gone()
            if (isTeacherApp() &&
                hasPermission("monitor_contract")){
                if(isAgentYear()){
                    return@observe
                }
                if (it.examineStatus == 1){
                    mBind.btPendingReview.visible()
                    return@observe
                }
                if (!it.isOpen || (it.openEndDate?.toLong() ?: 0) <= 0){
                    mBind.btOpen.visible()
                    return@observe
                }

                if (it.expiredDay < 0){
                    mBind.btRenewal.text = getString(R.string.baby_online_renewal_now)
                    mBind.btRenewal.visible()
                    return@observe
                }
                if (it.expiredDay < 15){
                    mBind.btRenewal.text = getString(R.string.baby_online_renewal_now_by_day, it.expiredDay + 1)
                    mBind.btRenewal.visible()
                    return@observe
                }
            }
        }

        // Each parent-status change reruns the open/pay check, the point report and the status
        // action.
        mViewModel.mParentStatus.observe(this, Observer {

            // 是否打开过、付款过
            mViewModel.isOpenPay {
                isUnauthorized = !it.isOpen
            }

            // 点位上报
            mViewModel.pointReport(this@BabyOnlineActivity)

            BabyOnlineStatusAction(it, this@BabyOnlineActivity).invoke()
        })
        // A new private-camera map reruns the camera action inside a view-model coroutine.
        mViewModel.mPrivateCamera.observe(this, Observer {
            mViewModel.launch {
                BabyOnlineCameraAction(this@BabyOnlineActivity).invoke()
            }
        })
        // The server time is synced first. A new, empty tabList is handed to both the load action
        // and the pager-setup action launched here, so both work on the same list.
        mViewModel.mCameras.observe(this) {

            TimeAsyncManager.asyncTime(it.serverTime)

            val tabList: ArrayList<String> = ArrayList()
            mViewModel.launch({
                CameraListLoadAction(it, tabList, this@BabyOnlineActivity).invoke()
            }, null, BabyOnlineLoadErrorLogger, {
                CameraPagerSetupAction(this@BabyOnlineActivity, tabList, it).invoke()
            })
        }
        mViewModel.mConfig.observe(this, Observer {

            // For parent-app users whose config forbids screen capture, FLAG_SECURE blocks
            // screenshots and display on non-secure screens. This code sets the flag but never
            // clears it.
            if (isParentApp() && !it.allowScreen) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }

            heartbeatInterval = it.heartbeatInterval
            reportInterval = it.reportInterval
            // A new config (each refresh asks for one) restarts the loops instead of adding more.
            updateAccessTimeJob?.cancel()
            checkAccessTimeJob?.cancel()
            // 开启心跳任务
            updateAccessTimeJob = loopCoroutines(
                lifecycle,
                (heartbeatInterval ?: 180L) * 1000L,
                true
            ) {
                mViewModel.updateAccessTime()
                CameraStatusRefreshAction(this@BabyOnlineActivity).invoke()
            }
            // 开启检查访问时间任务
            checkAccessTimeJob = loopCoroutines(
                lifecycle,
                15 * 1000L,
                false
            ) {
                AccessTimeReportAction(this@BabyOnlineActivity).invoke()
            }

            // A new config also sends one watch record right away when the current camera
            // qualifies.
            this@BabyOnlineActivity.reportWatchRecords()
        })
        // Access-time updates merge only accessTimeInfo into the cached list, because updateStatus
        // is left at false.
        mViewModel.mAccessTime.observe(this) {

            TimeAsyncManager.asyncTime(it.serverTime)

            updateCameraList(it.accessList)
        }
        // Status updates merge liveMode, watchNum, snapshot and online into the cached list.
        mViewModel.mCameraStatus.observe(this) {

            TimeAsyncManager.asyncTime(it.serverTime)

            updateCameraList(it.cameras, true)
        }
        // Every play URL, real or built locally by initPlay, ends here. Online starts the
        // watch-report loop and playback; otherwise the player is released and shows OFFLINE, and
        // the opened-position ad is loaded.
        mViewModel.mUrl.observe(this) {

            if (it.onlineStatus == 1) {
                startReport()

                mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.NORMAL)

                play(it)
            } else {
                mBind.player.currentPlayer.release()

                mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.OFFLINE)

                loadAd(true)
            }
            // The cached camera's online flag is brought in line with this result so that its row
            // draws the right state after the notify below.
            mViewModel.mCameras.value?.cameras?.let { cameras ->

                if (playingPageIndex >= 0 && playingIndex >= 0
                    && cameras.size > playingPageIndex
                    && cameras[playingPageIndex].cameras.size > playingIndex) {
                    cameras[playingPageIndex].cameras[playingIndex].online = it.onlineStatus == 1
                }
            }
            if (mFragmentList.size > playingPageIndex && playingPageIndex >= 0 &&
                (mFragmentList[playingPageIndex].mAdapter?.itemCount ?: 0) > 0 &&
                playingIndex >= 0) {
                mFragmentList[playingPageIndex].mAdapter?.notifyItemChanged(playingIndex)
            }
        }

        // isDisconnect keeps state between callbacks, so a re-login happens only on a connect that
        // follows a disconnect.
        networkChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
            var isDisconnect = false
            override fun onDisconnected() {
                isDisconnect = true
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                if (isDisconnect){
                    // 网络恢复后重新登录
                    mViewModel.startLogin()
                }
                isDisconnect = false

                // Network changes matter only while the app is in the foreground and this screen
                // is resumed. If the mobile-data reminder appears, replay waits for the user.
                // Otherwise a player in NORMAL status that is stuck in the player's error state is
                // released and the current camera is retried, using page 0 when none is selected.
                if (AppUtils.isAppForeground() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (showMobileDataReminderDialog()) {

                    } else if (NetworkUtils.isConnected() &&
                        mBind.player.status == BabyOnlineVideoPlayer.Status.NORMAL &&
                        mBind.player.currentState == GSYVideoView.CURRENT_STATE_ERROR) {
                        mBind.player.release()
                        this@BabyOnlineActivity.onCameraClick(if (playingPageIndex >= 0) playingPageIndex else 0, playingIndex)
                    }
                }
            }
        }
        NetworkUtils.registerNetworkStatusChangedListener(networkChangedListener)

        // An open event from the pay flow reloads the status so that the screen reflects the new
        // subscription.
        eventViewModel.sunshineBaby.observe(this, Observer<RnEventData> {
            when (it.eventType) {
                RnEventType.SUNSHINE_BABY_OPEN -> {
                    refresh()
                }
                else -> {}
            }
        })
    }

    /**
     * Sends a watch record only in the parent app, and only when the current camera has both a
     * platform and a liveID and is inside its access time.
     */
    internal fun reportWatchRecords() {
        if (isParentApp()) {
            val currentCamera = mViewModel.currentCamera
            if (currentCamera != null && currentCamera.platform != null && currentCamera.liveID != null && mViewModel.isAccessTime(currentCamera)) {
                mViewModel.reportWatchRecords()
            }
        }
    }

    /**
     * Cancelling first keeps a single report loop when cameras are switched. Each tick sends
     * report code 1 for the current camera: always in the teacher app, and in the parent app only
     * within access time.
     */
    private fun startReport() {
        reportJob?.cancel()
        reportJob = loopCoroutines(
            lifecycle,
            (reportInterval ?: 60L) * 1000L
        ) {
            val currentCamera = mViewModel.currentCamera
            if (currentCamera != null && currentCamera.platform != null && currentCamera.liveID != null) {
                if (!isParentApp() || mViewModel.isAccessTime(currentCamera)) { // 老师端 || 拥有权限
                    mViewModel.watchReport(currentCamera.platform!!, currentCamera.liveID!!, 1)
                }
            }
        }
    }

    /**
     * Sends report code 2 for the camera being left, paired with the code 1 loop above; the loop
     * is cancelled first so that no code 1 follows it.
     */
    private fun stopReport() {
        reportJob?.cancel()
        val currentCamera = mViewModel.currentCamera
        if (currentCamera != null && currentCamera.platform != null && currentCamera.liveID != null) {
            mViewModel.watchReport(currentCamera.platform!!, currentCamera.liveID!!,2)
        }
    }

    /**
     * The buttons are hidden until the school-status observer decides again. The callback given to
     * getOpenStatus ends the pull animation and shows the not-opened layout.
     */
    private fun refresh() {
        mBind.btOpen.gone()
        mBind.btRenewal.gone()
        mBind.btPendingReview.gone()
        mViewModel.getOpenStatus(true) {
            mBind.refreshLayout.finishRefresh()
            setVideoNotOpen()
        }
    }

    private fun setVideoNormal() {
        setVisibles(mBind.viewPager)
        setGone(mBind.ivEmpty, mBind.tvUnauthorized)
        mBind.indicator.visibility = if (isParentApp()) View.GONE else View.VISIBLE
    }

    /**
     * Plays the intro video (play with no camera) and shows the app-specific placeholder image and
     * text in place of the pager.
     */
    private fun setVideoUnauthorized() {
        play()

        setVisibles(mBind.ivEmpty, mBind.tvUnauthorized)
        Glide.with(this).load(if(isParentApp()) "https://files.vendor.example/public/app/babyonline/parents.png" else "https://files.vendor.example/public/app/babyonline/teacher.png").into(mBind.ivEmpty)

        setGone(mBind.indicator, mBind.viewPager)
    }

    /**
     * The isDestroyed check protects Glide and the player, because this runs from an asynchronous
     * callback that can arrive after the activity is gone.
     */
    private fun setVideoNotOpen() {
        if (isDestroyed) {
            return
        }

        play()

        setVisibles(mBind.ivEmpty)
        Glide.with(this).load(if(isParentApp()) "https://files.vendor.example/public/app/babyonline/parents.png" else "https://files.vendor.example/public/app/babyonline/teacher.png").into(mBind.ivEmpty)

        setGone(mBind.indicator, mBind.viewPager)
    }

    /**
     * Page selection only updates pageIndex. Every global layout resizes the pager to fit the
     * current page's fragment view.
     */
    internal fun initViewPager(tabList: List<String>, monitorCamerasResponse: MonitorCamerasResponse) {

        mBind.indicator.bindViewPager2(mBind.viewPager, tabList, pagerTitleBinder = { _, _ -> }, onPagerTitleClick = { }) { _, index ->
            pageIndex = index
        }

        mBind.viewPager.init(this, mFragmentList)
        mBind.viewPager.viewTreeObserver.addOnGlobalLayoutListener{
            if (mFragmentList.size > mBind.viewPager.currentItem) {
                val view = mFragmentList[mBind.viewPager.currentItem].view
                updatePagerHeightForChild(view, mBind.viewPager)
            }
        }

        mBind.ivEmpty.gone()
        if (isUnauthorized) {
            setVideoUnauthorized()
        } else {
            setVideoNormal()
        }

        // Autoplay of the first camera of the first class happens only when nothing is selected
        // yet and that camera's platform is not 3. It is skipped when the mobile-data reminder
        // appears, whose positive button starts playback instead.
        if (playingPageIndex < 0 && monitorCamerasResponse.cameras.isNotEmpty() && monitorCamerasResponse.cameras[0].cameras.isNotEmpty() &&
            monitorCamerasResponse.cameras[0].cameras[0].platform ?: 0 != 3 /**私有云设备不自动播放*/) {
            // 这里需要先判断4g
            if (!showMobileDataReminderDialog()) {
                onCameraClick(0, 0)
            }
        }
    }

    /**
     * The pager height becomes the larger of the child height and the scroll view height. For
     * example, a child of 400 and a scroll view of 1200 gives 1200, and a child of 1500 gives
     * 1500. The guard skips work on a finishing or destroyed activity.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        if (!this.isFinishing && !this.isDestroyed) {
            view?.let {

                if (view.height != pager.height) {
                    val layoutParams = pager.layoutParams
                    layoutParams.height = max(view.height, mBind.scrollView.height)
                    pager.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Ends in one of three ways. An empty class plays the intro video. An out-of-range
     * playingIndex is logged and ignored. Otherwise a play URL for the camera at playingIndex is
     * posted to mUrl, either built here or fetched.
     */
    private fun initPlay(classCameraInfo: ClassCameraInfo) {
        if (classCameraInfo.cameras.isEmpty()) {
            ALog.eToFile("BabyOnlineActivity", "initPlay camera is empty.")
            play()
            return
        }
        if (classCameraInfo.cameras.size <= playingIndex) {
            ALog.eToFile("BabyOnlineActivity", "initPlay Array out of bounds. cameras.size: ${classCameraInfo.cameras.size}, playingIndex: $playingIndex")
            return
        }

        val camera = classCameraInfo.cameras[playingIndex]

        // Platform 3 takes its stream and online flag from the mPrivateCamera map keyed by liveID.
        // Streaming is started only for an online camera with a non-empty id, and a missing entry
        // counts as offline with an empty URL.
        if (camera.platform == 3) {
            val rtmp = mViewModel.mPrivateCamera.value?.get(camera.liveID)?.rtmpURL ?: ""
            val online = mViewModel.mPrivateCamera.value?.get(camera.liveID)?.online == true

            if (online && !camera.liveID.isNullOrEmpty()) {
                mViewModel.startRtmpStreaming(camera.liveID!!)
            }

            mViewModel.mUrl.value = CameraPlayUrlResponse(
                liveID = camera.liveID ?: "",
                onlineStatus = if (online) 1 else 0,
                rtmpURL = rtmp,
                hlsURL = "",
                cameraInfo = camera
            )
        } else if (camera.platform == 4) {

            mViewModel.mUrl.value = CameraPlayUrlResponse(
                liveID = camera.liveID ?: "",
                onlineStatus = if (camera.online == true) 1 else 0,
                rtmpURL = "",
                hlsURL = "",
                cameraInfo = camera
            )
        } else {
            // Other platforms fetch the URL from the server. The callback passed here shows the
            // error layer only while the player is in NORMAL status, and any exception it throws
            // is only printed.
            mViewModel.getCameraPlayUrl(camera.liveID) {
                try {
                    if (mBind.player.status == BabyOnlineVideoPlayer.Status.NORMAL) {
                        mBind.player.llError.visible()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * With no camera, the intro video loops and is cached; with a camera, its rtmpURL plays once
     * without cache. retryIng and retryCount are local, so each rebuild starts with a fresh retry
     * budget.
     */
    private fun play(camera: CameraPlayUrlResponse? = null) {
        var retryIng = false
        var retryCount = 0

        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setShowPauseCover(true)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setLooping(camera?.rtmpURL == null)
            .setUrl(camera?.rtmpURL ?: "https://media.vendor.example/prod/babyonline/introduction.mp4")
            .setCacheWithPlay(camera?.rtmpURL == null)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    ALog.dToFile("GSYVideoPlayer", "onStartPrepared url: $url, objects: $objects")

                    mBind.player.llError.gone()
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    ALog.dToFile("GSYVideoPlayer", "onPrepared url: $url, objects: $objects")

                    // Sound is muted unless the config sets allowSound to true; the intro video
                    // keeps the player's current mute setting.
                    if (camera != null) {
                        GSYVideoManager.instance().isNeedMute = !(mViewModel.mConfig.value?.allowSound ?: false)
                    }

                    retryIng = false
                    retryCount = 0
                }

                // Retries while connected until retryCount reaches 3, releasing and restarting
                // each time: failures with counts 0, 1 and 2 retry, and the next one shows the
                // error layer. A successful prepare resets the count.
                override fun onPlayError(url: String?, vararg objects: Any?) {
                    ALog.eToFile("onPlayError: retryIng:$retryIng, retryCount:$retryCount, url:$url, objects:$objects")
                    if(retryCount < 3 && NetworkUtils.isConnected()){
                        mBind.player.currentPlayer.release()

                        ALog.eToFile("onPlayError: retry play, retryIng:$retryIng, retryCount:$retryCount, url:$url")
                        retryCount++
                        retryIng = true
                        mBind.player.startPlayLogic()
                    }else{
                        retryIng = false
                        mBind.player.llError.visible()
                    }
                }
            }).build(mBind.player)

        // Despite its name, this flag is true only for platform 4 cameras, which are not started
        // here.
        val online = camera?.cameraInfo?.platform == 4

        if (!online) mBind.player.startPlayLogic()
        // The full-screen button appears only for camera playback; onResume uses its visibility to
        // tell the intro video apart.
        mBind.player.ivFullScreen.visibility = if (camera != null) View.VISIBLE else View.GONE
        loadAd(camera != null)
    }

    /**
     * The previous camera's report is stopped before any validation, so an invalid tap still ends
     * reporting. Once the indexes are validated, the previous row is redrawn and the player
     * released before the new camera becomes current.
     */
    override fun onCameraClick(classIndex: Int, index: Int) {

        stopReport()

        mBind.player.llError.gone()

        if (mFragmentList.size <= classIndex || classIndex < 0 || index < 0) return
        val classCameraInfo = mFragmentList[classIndex].classCameraInfo
        if (classCameraInfo != null && classCameraInfo.cameras.size > index) {
            // 之前的第几个摄像头在播
            val preClassIndex = playingPageIndex
            val preIndex = playingIndex

            playingIndex = index
            playingPageIndex = classIndex

            if (preClassIndex >= 0 && preIndex >= 0 &&
                mFragmentList.size > preClassIndex && (mFragmentList[preClassIndex].classCameraInfo?.cameras?.size ?: 0) > preIndex) {
                mFragmentList[preClassIndex].mAdapter?.notifyItemChanged(preIndex)
                mBind.player.currentPlayer.release()
            }

            mViewModel.currentCamera = classCameraInfo.cameras[playingIndex]

            // The access-time check runs in a coroutine and its result is applied on the UI
            // thread. No access shows UNOPENED without fetching a URL. An offline camera shows
            // OFFLINE but still goes through initPlay, so mUrl is updated.
            mViewModel.launch {
                val isAccessTime = mViewModel.isAccessTime(classCameraInfo.cameras[index])

                this@BabyOnlineActivity.runOnUiThread {
                    if (!isAccessTime) {
                        mBind.player.currentPlayer.release()
                        mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.UNOPENED)
                    } else if (classCameraInfo.cameras[index].online != true) {
                        mBind.player.currentPlayer.release()
                        mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.OFFLINE)
                        initPlay(classCameraInfo)
                    } else {
                        initPlay(classCameraInfo)
                    }
                }
            }
        }
    }

    /**
     * Shows the reminder only when connected over mobile data, when the tip setting is on and when
     * no dialog has been made yet; the setting is turned off before the dialog appears. The
     * positive button plays the current camera, or page 0 when none is set, and the player is
     * paused meanwhile. Returning true tells callers to skip their own playback.
     */
    internal fun showMobileDataReminderDialog(): Boolean {
        if (NetworkUtils.isConnected() &&
            NetworkUtils.isMobileData() &&
            isMobileDataTips() &&
            netWorkDialog == null) {

            setMobileDataTips(false)

            val title = getString(R.string.baby_online_wifi_tips_dialog_title)
            val positiveText = getString(R.string.baby_online_wifi_tips_dialog_positive_text)
            val negativeText = getString(R.string.baby_online_wifi_tips_dialog_negative_text)
            netWorkDialog = DialogPopup(this, null, title, positiveText, negativeText, {
                onCameraClick(if (playingPageIndex >= 0) playingPageIndex else 0, playingIndex)
            }, { })

            netWorkDialog?.showPopupWindow()
            mBind.player.onVideoPause()
            return true
        }
        return false
    }

    /**
     * Runs in a view-model coroutine. Each cached camera is compared with every incoming camera by
     * MonitorCamera equality, so the cost is cached cameras × incoming cameras. A null
     * updateStatus counts as false.
     */
    internal fun updateCameraList(cameras: List<MonitorCamera>?, updateStatus: Boolean? = false, function: (()-> Unit)? = null) {
        mViewModel.launch {

            mViewModel.mCameras.value?.let {

                it.cameras?.forEach { classCameraInfo ->
                    classCameraInfo.cameras?.forEach { camera ->

                        cameras?.let {
                            for (monitorCamera in it) {

                                if (monitorCamera == camera) {

                                    // In status mode, platform 4 keeps its own snapshot and online
                                    // values, and platform 3 keeps its online value, which comes
                                    // from mPrivateCamera.
                                    if (updateStatus == true) {
                                        camera.liveMode = monitorCamera.liveMode
                                        camera.watchNum = monitorCamera.watchNum
                                        if (camera.platform != 4) {
                                            camera.snapshotURL = monitorCamera.snapshotURL
                                            if (camera.platform != 3) {
                                                camera.online = monitorCamera.online
                                            }
                                        }
                                    } else if (monitorCamera.classID == classCameraInfo.classID &&
                                        monitorCamera.accessTimeInfo != null) {
                                        camera.accessTimeInfo = monitorCamera.accessTimeInfo
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only the fragment on the selected page is redrawn. For the playing camera, lost
            // access releases the player and stops reporting. Restored access with the player
            // outside NORMAL status replays it through initPlay.
            mFragmentList.forEachIndexed { index, fragment ->
                if (pageIndex == index) {
                    this@BabyOnlineActivity.runOnUiThread {
                        fragment.refresh()
                    }
                }
                fragment.classCameraInfo?.cameras?.forEachIndexed { index2, camera ->
                    if (index == playingPageIndex && index2 == playingIndex) {
                        // 正在播
                        if (!mViewModel.isAccessTime(camera)) {
                            this@BabyOnlineActivity.runOnUiThread {
                                mBind.player.currentPlayer.release()
                                mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.UNOPENED)
                                stopReport()
                            }
                        } else if (fragment.classCameraInfo != null && mBind.player.status != BabyOnlineVideoPlayer.Status.NORMAL) {
                            this@BabyOnlineActivity.runOnUiThread {
                                initPlay(fragment.classCameraInfo!!)
                            }
                        }
                    }
                }
            }

            // The callback runs on the coroutine's thread after the merge has been applied.
            function?.invoke()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK from the full-screen page marks the player UNOPENED. Any returned cameras
        // are merged as access-time info before the complete action restores the selection.
        // Without cameras, the action runs at once on the UI thread, where runOnUiThread runs its
        // block immediately.
        if (requestCode == REQUEST_NO_ACCESS_TIME && resultCode == Activity.RESULT_OK) {
            mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.UNOPENED)

            val cameras = data?.getParcelableArrayListExtra<MonitorCamera>("cameras")
            val completeAction: ()->Unit = {
                // 全屏页返回后恢复到对应的摄像头
                val classIndex = data?.getIntExtra("classIndex", -1) ?: -1
                val index = data?.getIntExtra("index", -1) ?: -1
                if (classIndex >= 0 && index >= 0) {
                    playingPageIndex = classIndex
                    playingIndex = index
                }
                // This runs at the end of updateCameraList's background work; the action replays
                // and scrolls to the camera, so it goes to the UI thread.
                runOnUiThread { ActivityResultCompleteAction(data, this).invoke() }
            }
            cameras?.let {
                updateCameraList(cameras, false, completeAction)
            } ?:completeAction.invoke()
        }
    }

    /**
     * Scrolls the row's camera view up to the top of the scroll view. For example, a row at screen
     * y 900 with the scroll view's top at 200 gives a distance of 700 px. The scroll view's top is
     * measured once and then cached.
     */
    fun scrollByDistance(adapter: BaseAdapter<MonitorCamera>, index: Int){
        // A row that is not laid out (scrolled far off) has no view to scroll to.
        val imageView: ConstraintLayout = adapter.getViewByPosition(index, R.id.sclCamera) as? ConstraintLayout ?: return

        val location = IntArray(2)
        imageView.getLocationOnScreen(location)
        val releasedY = location[1]

        if (nestedScrollViewTop == 0) {
            val nestedScrollViewLocation = IntArray(2)
            mBind.scrollView.getLocationOnScreen(nestedScrollViewLocation)
            nestedScrollViewTop = nestedScrollViewLocation[1]
        }

        val distance = releasedY - nestedScrollViewTop
        mBind.scrollView.fling(distance)
        mBind.scrollView.smoothScrollBy(0, distance)
    }

    /**
     * Requests an ad only while the ad area is visible and empty, so repeated calls do not stack
     * ads. isOpen chooses the opened or the not-opened ad position.
     */
    private fun loadAd(isOpen: Boolean) {
        if (mBind.adLayout.visibility == View.VISIBLE
            && mBind.adLayout.childCount <= 0) {
            AdUtils.checkAdSpace(if (isOpen) AdConfig.SUNSHINE_BABY_OPENED_POSITION else AdConfig.SUNSHINE_BABY_NOT_OPEN_POSITION) {
                InformationFlowAdHelper()
                    .setSpaceId(it.spaceId)
                    .setSceneId(it.sceneId)
                    .setInformationFlowListener(object : InformationFlowListener {
                        override fun onAdLoad(view: View?) {
                            mBind.adLayout.removeAllViews()
                            view?.let { adView -> mBind.adLayout.addView(adView) }
                        }

                        override fun onAdClose() {
                            isAdCountAdd = true
                            mBind.adLayout.removeAllViews()
                        }
                    })
                    .showAd(this)
            }
        }
    }

    /**
     * Private-camera streaming is stopped on every pause; onResume restarts the camera through
     * onCameraClick.
     */
    override fun onPause() {
        mBind.player.onVideoPause()

        mViewModel.stopRtmpStreaming()

        super.onPause()
    }

    /**
     * A hidden full-screen button means the intro video is showing, so it simply resumes. A chosen
     * camera is instead released and replayed after 300 ms, going through the access check again.
     */
    override fun onResume() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)

        if (mBind.player.ivFullScreen.visibility == View.GONE) {
            mBind.player.currentPlayer.onVideoResume(false)
        }

        super.onResume()

        if (playingPageIndex >= 0) {
            mBind.player.postDelayed(Runnable {
                mBind.player.release()
                onCameraClick(playingPageIndex, playingIndex)
            },300)
        }
    }

    /**
     * In the parent app, for non-audit accounts, the back press is swallowed while any class list
     * has data. The return inside forEach leaves onBackPressed on the first match, so only one
     * retain dialog appears.
     */
    override fun onBackPressed() {
        if(isParentApp() &&
            !isAuditAccount()) {
            mFragmentList.filter { it.mAdapter?.data?.isNotEmpty() == true }.forEach {
                showRetainDialog()
                return
            }
        }

        super.onBackPressed()
    }

    /**
     * Accepting shows a reward video for the retention position, if a rule exists for it, and a
     * verified reward reloads the status. Declining closes the activity.
     */
    private fun showRetainDialog() {
        val retainDialog = BabyOnlineRetainPopup(this@BabyOnlineActivity) {
            if (it) {
                val ruleForPosition: AdRule.SpaceRule? = AdUtils.getAdRuleForPosition(AdConfig.SUNSHINE_BABY_RETENTION_DIALOG_POSITION)
                ruleForPosition?.let {
                    RewardVideoAdHelper(this@BabyOnlineActivity)
                        .setSpaceId(it.spaceId)
                        .setScenarioId(it.sceneId)
                        .setRewardVideoListener(object : RewardVideoListener {
                            override fun onRewardVerify() {
                                refresh()
                            }
                        })
                        .build()
                }
            } else {
                finish()
            }
        }
        retainDialog.showPopupWindow()
    }

    /**
     * Cancels all three loops, clears the shared recordId, sends the final code 2 watch report,
     * unregisters the network listener and releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.logout()

        reportJob?.cancel()
        updateAccessTimeJob?.cancel()
        checkAccessTimeJob?.cancel()
        BabyOnlineViewModel.recordId = ""
        netWorkDialog?.dismiss()

        val currentCamera = mViewModel.currentCamera
        if (currentCamera != null && currentCamera.platform != null && currentCamera.liveID != null) {
            mViewModel.watchReport(currentCamera.platform!!, currentCamera.liveID!!,2)
        }

        if (networkChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkChangedListener)
        }

        // Close counts are saved for both ad positions whichever one was closed.
        if (isAdCountAdd) {
            AdUtils.saveCloseAdCount(AdConfig.SUNSHINE_BABY_NOT_OPEN_POSITION)
            AdUtils.saveCloseAdCount(AdConfig.SUNSHINE_BABY_OPENED_POSITION)
        }

        mBind.player.currentPlayer.release()
    }

    companion object {
        /**
         * Request code for the full-screen page, matched in onActivityResult.
         */
        const val REQUEST_NO_ACCESS_TIME = 10000
    }

    /**
     * Both buttons open the pay flow. The teacher app passes true for opening and false for
     * renewal, while parents get the same screen in both cases.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btOpen -> {
                if (isTeacherApp()) {
                    JumpUtils.rnTeacherSunshinePay(this, true)
                } else {
                    JumpUtils.rnSunshinePay(this)
                }
            }

            R.id.btRenewal -> {
                if (isTeacherApp()) {
                    JumpUtils.rnTeacherSunshinePay(this, false)
                } else {
                    JumpUtils.rnSunshinePay(this)
                }
            }
        }
    }
}
