/*
 * Drives a screen that shows each class's cameras as a tab in a pager and plays the selected
 * camera in one player above it. Data flows from refresh() through the view model's LiveData. The
 * cameras observer builds one fragment per class and selects the first camera. The config observer
 * starts two polling loops whose access-time and camera-status results are merged into the cached
 * camera list by updateCameraList. classIndex and index name the selected camera for every method,
 * and watch reports are sent with status 1 while playing and 2 when leaving a camera.
 */
package com.renvivo.app.ui.lives

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.bindViewPager2
import com.renvivo.app.app.ext.hasPermission
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.loopCoroutines
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.isMobileDataTips
import com.renvivo.app.app.react.RnEventType
import com.renvivo.app.app.utils.image.TimeAsyncManager
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.lives.ClassCameraInfo
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.data.model.bean.lives.MonitorCamerasResponse
import com.renvivo.app.databinding.ActivityBabyOnlineBinding
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.lives.viewmodel.BabyOnlineViewModel
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.gone
import com.renvivo.base.ext.view.setGone
import com.renvivo.base.ext.view.setVisible
import com.renvivo.base.ext.view.visible
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.Job
import kotlin.math.max

/**
 * 宝贝在线
 */
class BabyOnlineActivity : BaseActivity<BabyOnlineViewModel, ActivityBabyOnlineBinding>(),
    OnCameraClickCallback, View.OnClickListener {

    companion object {
        /**
         * Request code for the full-screen player; onActivityResult acts on it only together with
         * RESULT_OK, showing a toast and merging the returned camera list.
         */
        const val REQUEST_NO_ACCESS_TIME = 10000
    }

    //判断有没有未授权的班级
    private var isUnauthorized = true

    //当前播放的班级索引
    var classIndex = -1
    /**
     * Position of the selected camera within the class at classIndex; while classIndex is -1
     * nothing is selected yet, which initViewPager and onResume test.
     */
    var index = 0

    /**
     * Written by the pager's page callback.
     */
    private var pageIndex = 0

    /**
     * One fragment per class in the same order as the response's class list, so classIndex indexes
     * both this list and the tabs.
     */
    private val mFragmentList = arrayListOf<BabyOnlineClassCameraFragment>()

    /**
     * Stays set after the first prompt, which stops showMobileDataReminderDialog from opening a
     * second one.
     */
    private var netWorkDialog: DialogPopup? = null

    private var isPlay = false

    /**
     * Heartbeat loop tied to the lifecycle, polling access time and live status.
     */
    private var updateAccessTimeJob: Job? = null

    /**
     * Loop that re-applies the last access-time list every 15 seconds.
     */
    private var checkAccessTimeJob: Job? = null

    /**
     * Kept so startReport can cancel the old loop and only one report loop runs at a time.
     */
    private var reportJob: Job? = null

    /**
     * Seconds, from config; the heartbeat loop uses 180 when this is null.
     */
    private var heartbeatInterval: Long? = null
    /**
     * Seconds, from config; startReport uses 60 when this is null.
     */
    private var reportInterval: Long? = null


    /**
     * Loads the data once at start and again on each pull-to-refresh; paging is off because the
     * list has no further pages.
     */
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.page_title_baby_online))
        setRightIcon()
        setOnClick(this, mBind.btOpen, mBind.btSignAgreement, mBind.btSignAgreement1, mBind.btRenewal, mBind.btRenewal1, mBind.btSignAgreement2)
        mBind.refreshLayout.setEnableLoadMore(false)
        mBind.refreshLayout.setOnRefreshListener {
            refresh()
        }

        refresh()

        EventReport.SUNSHINEBABY_HOMEGE.report()
    }

    /**
     * The settings icon and its handler are added only when the user holds the
     * control_center_views permission.
     */
    private fun setRightIcon() {
        if (hasPermission("control_center_views")) {
            titleBar?.setRightIcon(R.drawable.icon_work_set)
            titleBar?.setOnTitleBarListener(DefaultTitleBarListener(
                rightCallback = {
                    navigation("app/babyOnline/setting")
                }
            ))
        }

    }

    /**
     * Wires the view model's LiveData to the screen; most camera state passes through
     * updateCameraList and onCameraClick.
     */
    override fun createObserver() {
        // Whatever status arrives, every open, renewal, agreement and review button is hidden.
        mViewModel.mSchoolStatus.observe(this) {
            setGone(
                mBind.btOpen,
                mBind.btRenewal,
                mBind.btSignAgreement,
                mBind.btPendingReview,
                mBind.llBtn1,
                mBind.llBtn2
            )
        }
        // The list work runs in the launch block and the UI work in success. Each camera gets its
        // class's classID so updateCameraList can match polled cameras to their class.
        mViewModel.mCameras.observe(this) {
            //设置服务器时间
            TimeAsyncManager.asyncTime(it.serverTime)

            val tabList = arrayListOf<String>()
            mViewModel.launch(
                onError = { error ->
                    error.printStackTrace()
                },
                block = {
                    val classCameraInfos = arrayListOf<ClassCameraInfo>()
                    it.cameras.forEach { classCameraInfo ->
                        if (classCameraInfo.cameras.isNotEmpty()) {
                            // One class with at least one camera is enough for the normal pager
                            // instead of the unauthorized view.
                            isUnauthorized = false
                        }

                        classCameraInfo.cameras.forEach { monitorCamera ->
                            monitorCamera.classID = classCameraInfo.classID
                        }
                        // Tabs are added in response order, so tab i matches fragment i.
                        tabList.add(classCameraInfo.className)
                    }
                    //班级排序
                    if (classCameraInfos.size > 1) {
                        classCameraInfos.sortWith(compareByDescending { info -> info.cameras.size })
                    }


                    //对每个班级的监控摄像头进行排序
                    it.cameras.forEach {
                        if (it.cameras.size > 1) {
                            // Descending on the Boolean puts online cameras first: [false, true,
                            // null] becomes [true, false, null], because null sorts lowest.
                            it.cameras.sortWith(compareByDescending { camera -> camera.online })

                        }
                    }
                },
                success = createObserverSuccessBlock@{
                    // Only the first class's fragment gets isFirst true; each fragment receives
                    // its own class and the current config.
                    it.cameras.forEachIndexed { index, classCameraInfo ->
                        val fragment = BabyOnlineClassCameraFragment()
                        fragment.arguments = Bundle().apply {
                            putParcelable("classCameraInfo", classCameraInfo)
                            putParcelable("config", mViewModel.mConfig.value)
                            putBoolean("isFirst", index == 0)
                        }
                        mFragmentList.add(fragment)
                    }
                    initViewPager(tabList, it)
                }
            )
        }
        // Applies viewing rules from config: mute when sound is not allowed, and start the polling
        // loops.
        mViewModel.mConfig.observe(this) {
            //播放器是否可以静音
            GSYVideoManager.instance().setNeedMute(!it.allowSound)
            // FLAG_SECURE blocks screenshots and screen recording; nothing here clears it.
            if (!it.allowScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            //心跳时间单位秒，客户端主动查询access_time的时间间隔
            heartbeatInterval = it.heartbeatInterval
            //上报间隔时间。每到一定时间，会上报一次观看状态
            reportInterval = it.reportInterval


            // Seconds are converted to milliseconds, e.g. heartbeatInterval 30 gives a 30000 ms
            // period.
            updateAccessTimeJob = loopCoroutines(lifecycle, (heartbeatInterval ?: 180L) * 1000, false) {
                mViewModel.getCameraAccessTime()
                //获取正在直播中的摄像头
                mViewModel.getCameraStatus()
            }
            // Re-running updateCameraList with the cached access list re-evaluates isAccessTime
            // for the selected camera, so it can switch to or from UNOPENED between heartbeats.
            checkAccessTimeJob = loopCoroutines(lifecycle, 15 * 1000L, false) {
                updateCameraList(mViewModel.mAccessTime.value?.accessList)
            }

        }
        // Access-time results replace only each camera's accessTimeInfo.
        mViewModel.mAccessTime.observe(this) {
            //更新服务器时间
            TimeAsyncManager.asyncTime(it.serverTime)
            updateCameraList(it.accessList)
        }


        // Status results pass true so online, live mode, snapshot and viewer count are also
        // copied.
        mViewModel.mCameraStatus.observe(this) {

            //更新服务器时间
            TimeAsyncManager.asyncTime(it.serverTime)
            val list = it.cameras
            updateCameraList(list,true)

        }
        // Answer to getCameraPlayUrl from initPlay.
        mViewModel.mUrl.observe(this) { response ->

            //直播状态，1:直播中
            if (response.onlineStatus == 1) {
                startReport()
                play(response.rtmpURL)
                mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.NORMAL)
            } else {
                mBind.player.currentPlayer.release()
                mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.OFFLINE)
            }
            // Bounds checks keep the redraw of the selected item within the current fragment's
            // adapter.
            if (mFragmentList.size > classIndex && classIndex >= 0 && (mFragmentList[classIndex].mAdapter?.itemCount
                    ?: 0) > 0 && index >= 0
            ) {
                mFragmentList[classIndex].mAdapter?.notifyItemChanged(
                    index
                )
            }
        }
        // Each connectivity change re-checks whether the mobile-data prompt is due.
        appViewModel.networkConnected.observeInActivity(this) {
            showMobileDataReminderDialog()
        }

        // When the React Native flow reports that the service was opened, the screen reloads.
        eventViewModel.sunshineBaby.observeInActivity(this) {
            when (it.eventType) {
                RnEventType.SUNSHINE_BABY_OPEN -> {
                    refresh()
                }

                else -> {

                }
            }

        }
    }

    /**
     * Each period (reportInterval 60 gives 60000 ms) sends status 1 for the current camera, and
     * only when it has both platform and liveID.
     */
    private fun startReport() {
        reportJob?.cancel()
        reportJob = loopCoroutines(lifecycle, 1000 * (reportInterval ?: 60L)) {
            Log.i("startReport", "startReport: 11111")
            mViewModel.getCurrentCamera()?.run {
                if (platform != null && liveID != null) {
                    mViewModel.watchReport(platform, liveID, 1)
                }
            }
        }

    }

    /**
     * Cancels the loop and sends status 2 once for the camera still marked current, so it must run
     * before a new camera is set.
     */
    private fun stopReport() {
        Log.i("startReport", "stopReport: 11111")
        reportJob?.cancel()
        mViewModel.getCurrentCamera()?.run {
            if (platform != null && liveID != null) {
                mViewModel.watchReport(platform, liveID, 2)
            }
        }
    }

    /**
     * The callback given here ends the refresh animation and shows the not-open state.
     */
    private fun refresh() {
        mViewModel.getOpenStatus(true) {
            mBind.refreshLayout.finishRefresh()
            setVideoNotOpen()
        }
    }

    /**
     * Shows the pager and hides the empty image and unauthorized text; the tab indicator stays
     * hidden.
     */
    private fun setVideoNormal() {
        setVisible(mBind.viewPager)
        setGone(mBind.ivEmpty, mBind.tvUnauthorized)
        mBind.indicator.visibility = View.GONE
    }

    /**
     * Switches the player to the looping introduction video and shows the parents image with the
     * unauthorized text.
     */
    private fun setVideoUnauthorized() {
        play(null)
        setVisible(mBind.ivEmpty, mBind.tvUnauthorized)
        Glide.with(this)
            .load("https://files.example/public/app/babyonline/parents.png")
            .into(mBind.ivEmpty)

        setGone(mBind.indicator, mBind.viewPager)
    }

    /**
     * Same as the unauthorized state but without the unauthorized text.
     */
    private fun setVideoNotOpen() {
        play(null)
        setVisible(mBind.ivEmpty)
        Glide.with(this)
            .load("https://files.example/public/app/babyonline/parents.png")
            .into(mBind.ivEmpty)

        setGone(mBind.indicator, mBind.viewPager)
    }

    /**
     * Binds tabs to the pager, attaches the class fragments, picks the visible state and selects
     * the first camera on first load.
     */
    private fun initViewPager(
        tabList: List<String>,
        monitorCamerasResponse: MonitorCamerasResponse
    ) {
        mBind.indicator.bindViewPager2(mBind.viewPager, tabList,
            titleAction = { _, _ ->
            },
            indicatorAction = {
            },
            onPageSelected = { _, position ->
                pageIndex = position
            })
        mBind.viewPager.init(this@BabyOnlineActivity, mFragmentList)

        // Runs on every layout pass so the pager keeps fitting whichever page is current.
        mBind.viewPager.viewTreeObserver.addOnGlobalLayoutListener {
            if (mFragmentList.size > mBind.viewPager.currentItem) {
                updatePagerHeightForChild(
                    mFragmentList[mBind.viewPager.currentItem].view,
                    mBind.viewPager
                )
            }
        }
        mBind.ivEmpty.gone()
        if (isUnauthorized) {
            setVideoUnauthorized()
        } else {
            setVideoNormal()
        }
        // Only when nothing is selected yet and class 0 has a camera. If the mobile-data prompt
        // opens instead, its positive button makes the selection.
        if (classIndex < 0) {
            if (monitorCamerasResponse.cameras.isNotEmpty() && monitorCamerasResponse.cameras[0].cameras.isNotEmpty()) {
                if (!showMobileDataReminderDialog()) {
                    onCameraClick(0, 0)
                }
            }
        }

    }

    /**
     * Measures the page at the pager's exact width with unbounded height, then sets the pager
     * height to the larger of that and the scroll view's height: a page measuring 800 px inside a
     * 1200 px scroll view gives 1200. Posting waits until the page has a width.
     */
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        view ?: return
        view.post {
            val wMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wMeasureSpec, hMeasureSpec)
            //mViewPager 重新设定高度，取子页面与scrollView高度的较大值
            pager.layoutParams =
                pager.layoutParams.apply {
                    height = max(view.measuredHeight, mBind.scrollView.height)
                }

        }
    }


    /**
     * Marks the camera at index as current and starts it. Platform 3 cameras only start reporting.
     * Others request a play URL whose result reaches the mUrl observer, and a failed request shows
     * the error layer only while the player is in NORMAL status.
     */
    private fun initPlay(camera: ClassCameraInfo) {
        if (camera.cameras.size > index) {
            mViewModel.setCurrentCamera(camera.cameras[index])
        }
        if (camera.cameras.isEmpty()) {
            play(null)
        } else {
            if (camera.cameras[index].platform == 3) {
                startReport()
            } else {
                mViewModel.getCameraPlayUrl(camera.cameras[index].liveID, error = {
                    kotlin.run {
                        try {
                            if (mBind.player.status == BabyOnlineVideoPlayer.Status.NORMAL) {
                                mBind.player.llError.visible()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

        }
        // Full screen receives config, the class's cameras and the selected position; a result
        // under REQUEST_NO_ACCESS_TIME returns updated cameras.
        mBind.player.ivFullScreen.setOnClickListener {
            navigation(
                "app/babyOnline/videoPlayFullScreen",
                REQUEST_NO_ACCESS_TIME,
                "config" to mViewModel.mConfig.value,
                "cameras" to camera.cameras,
                "classIndex" to classIndex,
                "index" to index
            )
        }
        // Tapping the error layer retries the selected camera through onCameraClick, or restarts
        // playback when nothing is selected.
        mBind.player.llError.setOnClickListener {
            if (classIndex >= 0 && index >= 0) {
                onCameraClick(classIndex, index)
            } else {
                mBind.player.startPlayLogic()
            }
        }
    }


    /**
     * A null url plays the introduction video looped with caching while playing and hides the
     * full-screen button. A real url plays once without caching and shows the button. The
     * callbacks hide the error layer when preparing starts and show it on a play error.
     */
    private fun play(url: String?) {
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setShowPauseCover(true)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setLooping(url == null)

            .setUrl(url ?: "https://media.example/prod/babyonline/introduction.mp4")
            //打开边播边缓存
            .setCacheWithPlay(url == null)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onStartPrepared(url: String?, vararg objects: Any) {
                    Debuger.printfLog("onStartPrepared: url:$url, objects:$objects")
                    mBind.player.llError.gone()
                }

                override fun onPrepared(url: String?, vararg objects: Any) {
                    Debuger.printfLog("onPrepared: url:$url, objects:$objects")
                }

                override fun onPlayError(url: String?, vararg objects: Any) {
                    Debuger.printfLog("onPlayError: url:$url, objects:$objects")
                    mBind.player.llError.visible()
                }
            })
            .build(mBind.player as StandardGSYVideoPlayer)

        mBind.player.startPlayLogic()
        mBind.player.ivFullScreen.visibility = if (url != null) View.VISIBLE else View.GONE
    }


    /**
     * Reports status 2 for the previous camera, records the new selection and redraws the
     * previously selected item. It then picks one of three outcomes: UNOPENED outside the access
     * window, OFFLINE when online is not true (null counts as offline), or playback through
     * initPlay.
     */
    override fun onCameraClick(classIndex: Int, index: Int) {
        stopReport()
        mBind.player.llError.gone()
        if (mFragmentList.size > classIndex && classIndex >= 0 && index >= 0) {

            val classCameraInfo = mFragmentList[classIndex].classCameraInfo
            classCameraInfo ?: return
            if (classCameraInfo.cameras.size > index) {
                val lastClassIndex = this.classIndex
                val lastIndex = this.index
                this.index = index
                this.classIndex = classIndex
                // Uses the saved old position, after the bounds checks, so the old highlight is
                // cleared.
                if (lastClassIndex >= 0 && lastIndex >= 0 && mFragmentList.size > lastClassIndex && (mFragmentList[lastClassIndex].classCameraInfo?.cameras?.size ?: 0) > lastIndex) {
                    mFragmentList[lastClassIndex].mAdapter?.notifyItemChanged(
                        lastIndex
                    )
                }
                if (!mViewModel.isAccessTime(classCameraInfo.cameras[index])) {
                    mBind.player.currentPlayer.release()
                    mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.UNOPENED)
                } else if (classCameraInfo.cameras[index].online != true) {
                    mBind.player.currentPlayer.release()
                    mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.OFFLINE)
                } else {
                    initPlay(classCameraInfo)
                }
            }
        }
    }


    /**
     * Opens only on a mobile-data connection while isMobileDataTips is set and no dialog exists.
     * It clears the flag and pauses the player, and returns true so callers hold back playback.
     * The positive button plays the selected camera, or class 0 when none is selected.
     */
    private fun showMobileDataReminderDialog(): Boolean {
        if (NetworkUtils.isConnected() && NetworkUtils.isMobileData() && isMobileDataTips && netWorkDialog == null) {
            isMobileDataTips = false
            netWorkDialog = DialogPopup(
                context = this,
                msg = getString(R.string.baby_online_wifi_tips_dialog_title),
                positiveBlock = {
                    onCameraClick(
                        if (classIndex >= 0) classIndex else 0, index
                    )
                },
                positiveText = getString(R.string.baby_online_wifi_tips_dialog_positive_text),
                negativeText = getString(R.string.baby_online_wifi_tips_dialog_negative_text),
                negativeBlock = {
                }
            )
            netWorkDialog?.showPopupWindow()

            mBind.player.onVideoPause()
            return true
        }
        return false
    }

    /**
     * For each cached camera, finds a polled camera with the same classID that equals it. It
     * copies accessTimeInfo only when that is non-null, plus the live fields when updateStatus is
     * true. Afterwards every fragment refreshes, and the selected camera shows UNOPENED outside
     * its window or is restarted through initPlay if the player is not already NORMAL.
     */
    private fun updateCameraList(cameras: List<MonitorCamera>?,updateStatus:Boolean?=false) {
        mViewModel.launch(
            block = {
                mViewModel.mCameras.value?.cameras?.forEach cs@{ cs ->

                    cs.cameras.forEach c@{ c ->
                        cameras?.forEach os@{ os ->
                            if (os.classID == cs.classID && os == c) {
                                if (os.accessTimeInfo != null) {
                                    c.accessTimeInfo = os.accessTimeInfo
                                }
                                if (updateStatus == true) {
                                    c.liveMode = os.liveMode
                                    c.snapshotURL = os.snapshotURL
                                    c.online = os.online
                                    c.watchNum = os.watchNum
                                }

                            }
                        }

                    }
                }
            },
            success = {
                mFragmentList.forEachIndexed { i, f ->
                    f.refresh()
                    f.classCameraInfo?.cameras?.forEachIndexed a@{ ai, a ->

                        if (i == classIndex && ai == index) {
                            if (!mViewModel.isAccessTime(a)) {
                                mBind.player.currentPlayer.release()
                                mBind.player.setVideoStatus(BabyOnlineVideoPlayer.Status.UNOPENED)
                            } else {
                                if (f.classCameraInfo != null && mBind.player.status != BabyOnlineVideoPlayer.Status.NORMAL) {
                                    initPlay(f.classCameraInfo!!)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The full-screen player returns RESULT_OK when the viewing time has ended, and its camera
     * list is merged to update access info.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NO_ACCESS_TIME && resultCode == Activity.RESULT_OK) {
            showToast("不在观看时间内")
            updateCameraList(data?.getParcelableArrayListExtra<MonitorCamera>("cameras"))
        }
    }

    /**
     * The player is paused before the base class pauses.
     */
    override fun onPause() {
        mBind.player.currentPlayer.onVideoPause()
        super.onPause()
    }

    /**
     * With nothing selected, playback restarts. Otherwise the selected camera is selected again,
     * which re-checks access and online state and requests a fresh URL.
     */
    override fun onResume() {
        mBind.player.currentPlayer.onVideoResume(false)
        super.onResume()
        if (classIndex < 0) {
            mBind.player.startPlayLogic()
        } else {
            onCameraClick(classIndex, index)
        }
    }

    /**
     * Closes the prompt, releases the player and sends a final status 2 report for the current
     * camera.
     */
    override fun onDestroy() {
        super.onDestroy()
        netWorkDialog?.dismiss()
        mBind.player.currentPlayer.release()
        mViewModel.getCurrentCamera()?.run {
            if (platform != null && liveID != null) {
                mViewModel.watchReport(platform, liveID, 2)
            }
        }


    }


    /**
     * Open and both renewal buttons open the same React Native route, with openType 0 for open and
     * 1 for renewal.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btOpen -> {
                ReactNativeActivity.start(this, "SunshineStack?initialRoute=IndexScreen&openType=0")

            }

            R.id.btSignAgreement -> {
            }

            R.id.btSignAgreement1 -> {
            }

            R.id.btRenewal, R.id.btRenewal1 -> {
                ReactNativeActivity.start(this, "SunshineStack?initialRoute=IndexScreen&openType=1")
            }
        }
    }
}
