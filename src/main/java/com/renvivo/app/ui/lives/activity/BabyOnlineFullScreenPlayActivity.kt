/*
 * Shows a list of cameras full screen, one BabyOnlineFullScreenPlayFragment per camera in a
 * ViewPager2, starting at the page given by index. The caller fills the @JvmField fields before
 * initView runs. initView starts two loops: one fetches access times every heartbeat, and one
 * rechecks the cached list every 15 seconds. Both lead to updateCameraList, which copies the
 * access windows into the fragments. It closes the screen with a result when the shown camera is
 * outside its window. Watch reports send state 1 on a loop from startReport, and state 2 from
 * stopReport and onDestroy.
 */
package com.renvivo.app.ui.lives.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.loopCoroutines
import com.renvivo.app.app.isMobileDataTips
import com.renvivo.app.app.utils.CountDownTimer
import com.renvivo.app.app.utils.image.TimeAsyncManager
import com.renvivo.app.app.weight.player.BabyOnlineVideoPlayer
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.data.model.bean.lives.CameraConfigResponse
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.databinding.ActivityBabyOnlineFullScreenVideoPlayBinding
import com.renvivo.app.ui.lives.fragment.BabyOnlineFullScreenPlayFragment
import com.renvivo.app.ui.lives.vm.BabyOnlineViewModel
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.setGone
import com.renvivo.base.ext.view.setVisible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.Job

class BabyOnlineFullScreenPlayActivity :
    BaseActivity<BabyOnlineViewModel, ActivityBabyOnlineFullScreenVideoPlayBinding>(),
    View.OnClickListener {

    @JvmField
    var cameras: ArrayList<MonitorCamera>? = null

    @JvmField
    var config: CameraConfigResponse? = null

    private val mFragmentList = ArrayList<BabyOnlineFullScreenPlayFragment>()

    @JvmField
    var privateCamera: Map<String?, MonitorCamera>? = null

    /**
     * Only passed back in the result Intent when access ends.
     */
    @JvmField
    var classIndex = 0
    private var currentCamera: MonitorCamera? = null

    /**
     * Current page: set by the caller to choose the first page, then kept in step by
     * onPageSelected. stopReport and the mobile data dialog read it.
     */
    @JvmField
    var index: Int = 0

    private var netWorkDialog: DialogPopup? = null
    private var reportJob: Job? = null
    private var updateAccessTimeJob: Job? = null
    private var checkAccessTimeJob: Job? = null
    /**
     * Must be built before the first onVideoClick call, because that call starts or cancels it.
     */
    private lateinit var timeCount: CountDownTimer

    override fun initView(savedInstanceState: Bundle?) {

        // Sound stays off when config or allowSound is null. The mute flag is set on the shared
        // GSYVideoManager, so it covers every page's player.
        val needSound = config?.allowSound ?: false
        GSYVideoManager.instance().isNeedMute = !needSound;
        val allowScreen = config?.allowScreen
        // Only an explicit false blocks screenshots; a null config leaves them allowed.
        if (allowScreen != null && !allowScreen)
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // 设置刘海区域(Android 9.0以上)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        BarUtils.setStatusBarVisibility(this@BabyOnlineFullScreenPlayActivity, false)
        BarUtils.setNavBarVisibility(this@BabyOnlineFullScreenPlayActivity, false)

        // Each fragment gets its list position, the camera object itself and the shared config.
        // updateCameraList later changes these camera objects in place.
        cameras?.forEachIndexed { index, camera ->
            val fragment = BabyOnlineFullScreenPlayFragment.newInstance(index)
            fragment.cameraInfo = camera
            fragment.config = config
            mFragmentList.add(fragment)
        }

        mBind.viewPager.init(
            this@BabyOnlineFullScreenPlayActivity,
            mFragmentList
        )
        mBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBind.tvTitle.text = cameras?.get(position)?.cameraName
                // index still holds the old page here, so stopReport sends the end report for the
                // camera being left. Assigning index first would report the new page instead.
                if (index != position)
                    stopReport()
                index = position
            }
        })
        mBind.viewPager.offscreenPageLimit = mFragmentList.size
        mBind.viewPager.currentItem = index


        // The title bar and exit button hide 3 seconds after being shown. Made before
        // onVideoClick, which starts it.
        timeCount = CountDownTimer(3 * 1000, onFinish = {
            setGone(
                mBind.llTitle,
                mBind.ivExit
            )
        })

        // llTitle starts in whatever state the layout gives it, so this call either shows the bar
        // and starts the 3 second countdown, or hides it.
        onVideoClick()
        setOnClick(
            this@BabyOnlineFullScreenPlayActivity,
            arrayOf(
                mBind.ivReturn,
                mBind.ivExit
            )
        )

        // heartbeatInterval is in seconds; the default 180 gives a 180000 ms period.
        updateAccessTimeJob =
            loopCoroutines(lifecycle, (config?.heartbeatInterval ?: 180) * 1000, false) {
                mViewModel.getCameraAccessTime()
            }
        checkAccessTimeJob = loopCoroutines(lifecycle, 15 * 1000, false) {
            // Between heartbeats this rechecks the last fetched list, so a window that closes is
            // noticed within about 15 s. It passes null until the first fetch arrives.
            updateCameraList(mViewModel.mAccessTime.value?.accessList)
        }
    }

    override fun createObserver() {
        mViewModel.mAccessTime.observe(this@BabyOnlineFullScreenPlayActivity) {
            // Server time is synced before the list is checked, so isAccessTime can compare
            // against it.
            TimeAsyncManager.asyncTime(it.serverTime)
            updateCameraList(it.accessList)
        }
        appViewModel.networkConnected.observeInActivity(this@BabyOnlineFullScreenPlayActivity) {
            showMobileDataReminderDialog()
        }
    }

    /**
     * Both ivReturn and ivExit are registered, and either one closes the screen.
     */
    override fun onClick(v: View) {
        finish()
    }

    /**
     * Hiding cancels the countdown so it cannot hide the bar again later; showing restarts the
     * full 3 seconds.
     */
    fun onVideoClick() {
        if (mBind.llTitle.visibility == View.VISIBLE) {
            setGone(
                mBind.llTitle,
                mBind.ivExit
            )
            timeCount.cancel()
        } else {
            setVisible(
                mBind.llTitle,
                mBind.ivExit
            )
            timeCount.start()
        }

    }

    fun startReport() {
        // Cancelling first keeps a single reporting loop. With the default reportInterval of 60
        // the period is 60000 ms.
        reportJob?.cancel()
        reportJob = loopCoroutines(
            lifecycle,
            (config?.reportInterval ?: 60) * 1000
        ) {
            Log.i("startReport", "startReport: 22222")
            // Reports on currentCamera, set through setCurrentCamera. Nothing is sent while it is
            // null or lacks platform or liveID.
            currentCamera?.let {
                if (it.platform != null && it.liveID != null) {
                    mViewModel.watchReport(it.platform, it.liveID, 1)
                }
            }
        }
    }

    private fun stopReport() {
        reportJob?.cancel()
        // Ends the report for the camera at index, not currentCamera.
        cameras?.get(index)?.let {
            Log.i("startReport", "stopReport: 22222")
            if (it.platform != null && it.liveID != null) {
                mViewModel.watchReport(it.platform, it.liveID, 2)
            }
        }
    }

    private fun updateCameraList(newCameraList: ArrayList<MonitorCamera>?) {
        mViewModel.launch(
            executeBlock = {
                mFragmentList.forEach {
                    newCameraList?.forEach { newCamera ->
                        if (it.cameraInfo?.classID == newCamera.classID && it.cameraInfo == newCamera && newCamera.accessTimeInfo != null) {
                            it.cameraInfo?.accessTimeInfo = newCamera.accessTimeInfo
                        }
                    }
                }
            }, resultState = success@{
                this@BabyOnlineFullScreenPlayActivity.apply {
                    mFragmentList.forEachIndexed { index, fragment ->
                        val cameraInfo = fragment.cameraInfo
                        // Only the fragment on screen is checked. Inside apply, this.index is the
                        // activity's page, while index is the loop position.
                        if (cameraInfo != null && index >= 0 && this.index == index) {
                            val isAccess = mViewModel.isAccessTime(cameraInfo)
                            if (!isAccess) {
                                // Hands the caller the fresh list and the class and page
                                // positions, so it can show where the viewer stopped.
                                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("cameras", newCameraList)
                                    .putExtra("classIndex", classIndex).putExtra("index", this.index))
                                finish()
                                return@success
                            }
                            // A player that is not in NORMAL status is restarted while access is
                            // still allowed.
                            if (fragment.mBind.player.status != BabyOnlineVideoPlayer.Status.NORMAL) {
                                fragment.initPlay()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 流量提醒弹框
     */
    private fun showMobileDataReminderDialog(): Boolean {
        // Returns false unless there is a connection over mobile data and the shared
        // isMobileDataTips flag is still set. Clearing that flag below stops later prompts.
        // netWorkDialog is never reset here, so each activity prompts at most once.
        if (!NetworkUtils.isConnected() || !NetworkUtils.isMobileData() || !isMobileDataTips || netWorkDialog != null) return false
        isMobileDataTips = false
        if (mFragmentList.size > index && index >= 0)
            // Releases the current page's player so no data is used until the viewer confirms.
            // Confirming calls initPlay, while cancelling leaves playback stopped.
            mFragmentList[index].mBind.player.currentPlayer.release()
        val title = getString(R.string.baby_online_wifi_tips_dialog_title)
        val positiveText = getString(R.string.baby_online_wifi_tips_dialog_positive_text)
        val negativeText = getString(R.string.baby_online_wifi_tips_dialog_negative_text)
        netWorkDialog = DialogPopup(
            this@BabyOnlineFullScreenPlayActivity,
            title = title,
            descText = positiveText,
            cancelText = negativeText,
            confirmCallback = {
                if (mFragmentList.size > index && index >= 0)
                    mFragmentList[index].initPlay()
            },
            cancelCallback = {

            }
        ).apply {
            showPopupWindow()
        }
        return true
    }

    fun setCurrentCamera(camera: MonitorCamera) {
        // Sets the camera that the startReport loop reports on.
        currentCamera = camera
    }

    override fun onDestroy() {
        // Sends the end report for the last current camera before the activity is torn down.
        currentCamera?.let {
            if (it.platform != null && it.liveID != null) {
                mViewModel.watchReport(it.platform, it.liveID, 2)
            }
        }
        super.onDestroy()
    }
}
