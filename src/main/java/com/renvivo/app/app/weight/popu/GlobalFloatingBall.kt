/*
 * Draws a draggable countdown ball as a separate window in each app activity and, once the
 * countdown fills, turns a click into a rewarded-video lottery. show() checks login, audit status
 * and backend config, registers this object for activity lifecycle callbacks and starts a
 * CountDownTimer whose ticks push progress into the ring of the window belonging to the resumed
 * activity. Windows are kept per activity in easyWindowMap, created in onActivityCreated and
 * dropped on destroy, while position, progress and remaining time live in the object so a newly
 * created or resumed window picks them up. Before the countdown ends a click hands the configured
 * link to JumpUtils; afterwards the lottery runs a risk check, a reward video, a report upload, an
 * interstitial and a reward popup, and hide() tears everything down so the next show() starts from
 * zero.
 */
package com.renvivo.app.app.weight.popu

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.renvivo.app.BuildConfig
import com.renvivo.app.R
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InterstitialLoader
import com.renvivo.app.app.ad.RewardVideoLoader
import com.renvivo.app.app.ad.interfaces.InterstitialListener
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.ext.getFloatingBallConfig
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.isAuditAccount
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.getApp
import com.renvivo.app.app.getAppViewModel
import com.renvivo.app.app.isTeacherApp
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.ad.AdDialogPopup
import com.renvivo.app.data.model.bean.ad.PrizeResult
import com.renvivo.app.databinding.ViewHomeFloatingBallBinding
import com.renvivo.app.ui.login.BackToFrontSplashAdActivity
import com.renvivo.app.ui.common.activity.CommonWebActivity
import com.renvivo.app.ui.lives.activity.BabyOnlineFullScreenPlayActivity
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.ext.lifecycle.KtxLifeCycleCallBack
import com.renvivo.base.ext.view.invisible
import com.renvivo.base.ext.view.setInvisible
import com.renvivo.base.ext.view.visible
import com.anythink.core.api.ATAdInfo
import com.hjq.window.EasyWindow
import com.hjq.window.EasyWindowManager
import com.hjq.window.draggable.AbstractWindowDraggableRule
import com.hjq.window.draggable.SpringBackWindowDraggableRule
import java.lang.ref.WeakReference

/**
 * As an object it holds one shared state for the whole process and receives activity lifecycle
 * events plus the drag-stop and spring-back events of every window it creates.
 */
object GlobalFloatingBall : KtxLifeCycleCallBack(),
    SpringBackWindowDraggableRule.SpringBackAnimCallback,
    AbstractWindowDraggableRule.OnWindowDraggingListener {

    /**
     * Null means no countdown exists; show() only starts one while this is null, and hide() and
     * resetTimer() cancel and clear it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Last position saved from drag events; x and y both 0 is read as "never moved" and places the
     * ball at the end edge, vertically centred.
     */
    private var windowLocationY: Int = 0

    private var windowLocationX: Int = 0

    private const val TAG = "GlobalFloatingBall"

    private const val FLOATING_BALL_TAG = "floatBall"

    /**
     * One window per Activity instance; entries leave on destroy, when the activity turns out to
     * be excluded, or all at once in hide().
     */
    private val easyWindowMap: MutableMap<Activity, EasyWindow<*>> = mutableMapOf()

    /**
     * One pulse animator per window while the red packet is active; onActivityResumed uses an
     * empty list to tell that no pulse is running.
     */
    private val redPacketAnimators = mutableListOf<ObjectAnimator>()

    /**
     * Serves both as the countdown tick period and as the minimum gap between accepted clicks.
     */
    private const val INTERVAL_MS = 500L

    /**
     * Held weakly so a finished activity is not kept alive; progress ticks, showFb and hideFb only
     * reach this activity's window.
     */
    private var currentResumedActivity: WeakReference<Activity>? = null

    /**
     * Percentage from 0 to 100; reaching 100 means the countdown is done and the red packet
     * pulses.
     */
    internal var currentProgress = 0f

    /**
     * Overwritten by show() from the config interval in seconds, e.g. 45 gives 45000 ms.
     */
    internal var totalTimeMs = 30000L

    private var isLotteryLimitReached = false

    /**
     * Remaining milliseconds, kept so a new timer continues from here; fbClick treats 0 or less as
     * finished.
     */
    internal var timeLeft = totalTimeMs


    /**
     * Activities that never get a ball, in addition to the other checks in isActivityExcluded.
     */
    private val EXCLUDED_ACTIVITY_CLASSES: Set<Class<*>> = setOf(
        BabyOnlineFullScreenPlayActivity::class.java,
        BackToFrontSplashAdActivity::class.java,
    )


    /**
     * Returns silently in the teacher app, and logs and returns when not logged in, for an audit
     * account, or when isVisible is anything but 1, a missing config included.
     */
    fun show(activity: Activity) {
        if (isTeacherApp()) return
        if (isLogin() == false) {
            ALog.eToFile(TAG, "easyWindow 未登录")
            return
        }

        if (isAuditAccount()) {
            ALog.eToFile(TAG, "审核账号不展示")
            return
        }

        val config = getFloatingBallConfig()
        if (config?.isVisible != 1) {
            ALog.eToFile(TAG, "后端配置隐藏悬浮框 isVisible: ${config?.isVisible}")
            return
        }

        // A null interval falls back to 30 seconds; e.g. interval 10 gives 10000 ms.
        totalTimeMs = (config?.interval ?: 30L) * 1000L

        // timeLeft is only reset when no countdown exists, so calling show() again mid-countdown
        // does not restart it.
        if (countDownTimer == null) timeLeft = totalTimeMs

        // Unregistering first keeps repeated show() calls from adding the callbacks twice.
        getApp().unregisterActivityLifecycleCallbacks(this)
        getApp().registerActivityLifecycleCallbacks(this)
        // The given activity is already created, so onActivityCreated will not fire for it and its
        // window is built here.
        showGlobalFloatingBall(activity)
        if (countDownTimer == null) startTimer()
    }

    /**
     * 检查Activity是否应该被排除展示悬浮球
     */
    private fun isActivityExcluded(activity: Activity): Boolean {
        // A web page whose url equals the ball's jumpLink gets no ball, so it does not sit over
        // the page it opens.
        if (activity is CommonWebActivity &&
            (getFloatingBallConfig()?.jumpLink?.let { it == activity.url } == true)
        ) {
            return true
        }
        if (activity.javaClass in EXCLUDED_ACTIVITY_CLASSES) {
            return true
        }

        // Any activity whose class name lacks the app's package prefix, such as screens from
        // libraries, is excluded.
        if (!activity.javaClass.name.startsWith("com.renvivo")) {
            return true
        }

        return false
    }

    /**
     * Queries by tag across all windows, so it is true when a ball is showing in any activity.
     */
    fun isShow(): Boolean = EasyWindowManager.existWindowShowingByTag(FLOATING_BALL_TAG)

    /**
     * Animations are cancelled before the map is cleared because cancelRedPacketAnimation resets
     * scale through the mapped windows; progress and time are reset so the next show() starts a
     * fresh countdown.
     */
    fun hide() {
        countDownTimer?.cancel()
        countDownTimer = null
        cancelRedPacketAnimation()
        easyWindowMap.clear()
        getApp().unregisterActivityLifecycleCallbacks(this)
        EasyWindowManager.cancelWindowByTag(FLOATING_BALL_TAG)
        currentProgress = 0f
        timeLeft = totalTimeMs
    }

    /**
     * Besides stopping the animators, resets every mapped red packet to scale 1 so a pulse
     * cancelled mid-way does not leave it enlarged.
     */
    private fun cancelRedPacketAnimation() {
        redPacketAnimators.forEach { it.cancel() }
        redPacketAnimators.clear()

        easyWindowMap.values.forEach { window ->
            // 重置红包缩放
            val redPacket = window.contentView?.let { ViewHomeFloatingBallBinding.bind(it) }?.redPacket
            redPacket?.apply {
                scaleX = 1f
                scaleY = 1f
            }
        }
    }


    /**
     * Restarts the countdown from the full totalTimeMs; the ring is zeroed right away only when a
     * resumed activity has been recorded.
     */
    internal fun resetTimer() {
        cancelRedPacketAnimation()
        countDownTimer?.cancel()
        countDownTimer = null
        currentProgress = 0f
        timeLeft = totalTimeMs
        if (currentResumedActivity != null) {
            updateCurrentProgressBar(currentProgress)
        }
        startTimer()
    }

    private fun startTimer() {
        // At 100 no timer is created and only the pulse runs; otherwise counting starts from
        // timeLeft, so a paused countdown continues rather than starting over.
        if (currentProgress >= 100f) {
            playRedPacketAnimation()
            return
        }
        // 倒计时期间更新进度，结束后播放红包动画
        countDownTimer = object : CountDownTimer(timeLeft, INTERVAL_MS) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // Example: totalTimeMs 30000 and millisUntilFinished 21000 give 9000 * 100 / 30000
                // = 30.
                currentProgress = (totalTimeMs - millisUntilFinished) * 100f / totalTimeMs
                updateCurrentProgressBar(currentProgress)
            }

            // Forces exactly 0 and 100 here, since the last tick can arrive before the end and
            // leave progress just short of 100.
            override fun onFinish() {
                timeLeft = 0
                currentProgress = 100f
                updateCurrentProgressBar(currentProgress)
                playRedPacketAnimation()
            }
        }.start()
    }

    /**
     * Updates only the resumed activity's window and hides its tip and arrow; other windows catch
     * up in showGlobalFloatingBall or onActivityResumed.
     */
    internal fun updateCurrentProgressBar(progress: Float) {
        val currentActivity = currentResumedActivity?.get() ?: return
        val easyWindow = easyWindowMap[currentActivity] ?: return
        val binding = easyWindow.contentView?.let { ViewHomeFloatingBallBinding.bind(it) }
        binding?.apply {
            setInvisible(tvTips, arrow)
            circularProgressBar.setProgress(progress)
        }
    }

    /**
     * Pulses every mapped red packet 1 to 1.2 to 1 every 500 ms without end; earlier animators are
     * cancelled first so each window has at most one.
     */
    internal fun playRedPacketAnimation() {
        cancelRedPacketAnimation()

        easyWindowMap.values.forEach { window ->
            val binding = window.contentView?.let { ViewHomeFloatingBallBinding.bind(it) }
            val redPacket = binding?.redPacket
            setInvisible(binding?.tvTips, binding?.arrow)
            redPacket?.let {
                val animator = ObjectAnimator.ofPropertyValuesHolder(
                    it,
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f)
                ).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART

                    // Start is posted to the view's message queue rather than called at once.
                    it.post { start() }
                }
                redPacketAnimators.add(animator)
            }
        }
    }

    /**
     * Only the exclusion check uses the given activity; the root made visible belongs to the
     * resumed activity's window.
     */
    internal fun showFb(activity: Activity) {

        if (isActivityExcluded(activity)) {
            ALog.iToFile(TAG, "当前页面被屏蔽 activity: ${activity.javaClass.simpleName}")
            return
        }
        val currentActivity = currentResumedActivity?.get() ?: return
        val window = easyWindowMap[currentActivity] ?: return
        val binding = window.contentView?.let { ViewHomeFloatingBallBinding.bind(it) }
        binding?.rootView?.visible()
    }

    /**
     * Counterpart of showFb, making the resumed activity's ball invisible while the lottery runs.
     */
    private fun hideFb(activity: Activity) {
        if (isActivityExcluded(activity)) {
            ALog.iToFile(TAG, "当前页面被屏蔽 activity: ${activity.javaClass.simpleName}")
            return
        }
        val currentActivity = currentResumedActivity?.get() ?: return
        val window = easyWindowMap[currentActivity] ?: return
        val binding = window.contentView?.let { ViewHomeFloatingBallBinding.bind(it) }
        binding?.rootView?.invisible()
    }


    /**
     * 在指定 Activity 中显示全局悬浮球
     */
    private fun showGlobalFloatingBall(activity: Activity) {

        // An excluded activity that already has a window, e.g. a web page now showing jumpLink,
        // has that window cancelled and removed.
        if (isActivityExcluded(activity)) {
            ALog.iToFile(TAG, "当前页面被屏蔽 activity: ${activity.javaClass.simpleName}")
            easyWindowMap[activity]?.run {
                cancel()
                easyWindowMap.remove(activity)
            }
            return
        }

        // 如果悬浮窗已经创建，则不再重复创建
        if (easyWindowMap.containsKey(activity)) {
            ALog.iToFile(
                TAG,
                "当前页面已经创建了悬浮球 activity: ${activity.javaClass.simpleName}"
            )
            // 如果已经绘制过，这里开始更新位置
            easyWindowMap[activity]?.setWindowLocation(windowLocationX, windowLocationY)
            // 更新进度
            easyWindowMap[activity]?.contentView?.let {
                ViewHomeFloatingBallBinding.bind(it)
            }?.circularProgressBar?.setProgress(currentProgress)
            return
        }

        // A new window starts with the shared progress so it matches the other activities.
        val binding = ViewHomeFloatingBallBinding.inflate(activity.layoutInflater)
        binding.circularProgressBar.setProgress(currentProgress)
        // Captured by this window's click listener, so the click debounce is kept per window.
        var lastClickTime = 0L
        // Every window carries the same tag, which isShow() and hide() rely on; its application
        // window type ties it to this activity, hence one per activity.
        val window = EasyWindow.with(activity)
            .setWindowTag(FLOATING_BALL_TAG)
            .setContentView(binding.rootView)
            .setWindowAnim(R.style.IOSAnimStyle)
            .setWindowType(WindowManager.LayoutParams.TYPE_APPLICATION)
            .setWindowDraggableRule(SpringBackWindowDraggableRule().apply {
                // 设置拖拽回弹监听
                setSpringBackAnimCallback(this@GlobalFloatingBall)
                // Both callbacks store the final position so other activities place their ball at
                // the same spot.
                setWindowDraggingListener(this@GlobalFloatingBall)
            })
            .setOnClickListener { easyWindow, view ->
                ALog.eToFile(
                    TAG,
                    "悬浮球被点击 activity: ${activity}, timeLeft: $timeLeft, floatingBallConfig: ${getFloatingBallConfig()}"
                )
                // Clicks do nothing unless enableClickAd is 1, a missing config included.
                if (getFloatingBallConfig()?.enableClickAd != 1) return@setOnClickListener
                val nowTime = System.currentTimeMillis()
                // Example: clicks 300 ms apart are within INTERVAL_MS, so the second is ignored;
                // the first click always passes since lastClickTime starts at 0.
                if ((lastClickTime != 0L) && ((nowTime - lastClickTime) < INTERVAL_MS)) {
                    return@setOnClickListener
                }
                lastClickTime = nowTime
                fbClick(activity)
            }
            .apply {
                // Both 0 means no saved position yet.
                if (windowLocationX == 0 && windowLocationY == 0) {
                    // 默认在右边中间的位置
                    setWindowLocation(
                        Gravity.END or Gravity.CENTER_VERTICAL,
                        0,
                        0
                    )
                } else {
                    setWindowLocation(
                        windowLocationX,
                        windowLocationY
                    )
                }
            }
        // 显示悬浮球
        window.show()
        // Stored after show(); if the countdown already finished, the new window joins the pulse.
        easyWindowMap[activity] = window
        if (currentProgress >= 100f) {
            playRedPacketAnimation()
        }
    }

    fun fbClick(activity: Activity) {
        // Time left means the ball hands jumpLink to JumpUtils, and with no jumpLink the click
        // does nothing; at 0 the ball is hidden and the lottery starts.
        if (timeLeft <= 0) {
            // 倒计时结束，隐藏悬浮球并抽奖
            hideFb(activity)
            lottery(activity)
        } else {
            JumpUtils.jump(getFloatingBallConfig()?.jumpLink ?: return)
        }
    }

    /** The ball, hidden for the lottery, shows again; then customer service opens. */
    private fun contactServiceAction(activity: Activity): () -> Unit = {
        showFb(activity)
        // 打开我的客服
        KtxActivityManger.currentActivity?.onlineService()
    }


    /**
     * Runs the risk check for "video_award" first; its failure goes to lotteryFailure, and a
     * passing response leads through the limit check to the reward video.
     */
    fun lottery(activity: Activity) {
        getAppViewModel().checkAdRiskControl(
            "video_award",
            { response ->
                if (response.riskControl == true) {
                    // Single-button dialog whose button brings the ball back and opens customer
                    // service.
                    showAdDialog(
                        activity = activity,
                        content = "当前设备处于风控中，请联系客服处理",
                        positiveBtnText = "打开我的客服",
                        isSingle = true,
                        callback = contactServiceAction(activity)
                    )
                    return@checkAdRiskControl
                }
                // Missing counts default to 0 draws and a limit of 20, so a response without them
                // lets the video play.
                val drawCnt = response.drawCnt ?: 0
                val dailyLimit = response.dailyLimit ?: 20
                if (drawCnt >= dailyLimit) {
                    showAdDialog(activity, "当日广告抽奖已达到上限，请明日再来!")
                    isLotteryLimitReached = true
                    // Reaching the limit ends the whole ball with hide(), not just this draw.
                    hide()
                    return@checkAdRiskControl
                }
                // Without an ad rule a failure dialog is shown; either button only brings the ball
                // back.
                val adRule = AdUtils.getAdRuleForPosition(AdConfig.FLOWER_REWARD_VIDEO_POSITION)
                if (adRule != null) {
                    // The video uses the resumed activity, which may be null, while callbacks keep
                    // using the activity passed in.
                    val currentActivity = currentResumedActivity?.get()
                    RewardVideoLoader
                        .create()
                        .setActivity(currentActivity)
                        .setPosition(adRule.position)
                        .setPlacementId(adRule.spaceId)
                        .setAdCallback(object : RewardVideoListener {
                            override fun onAdLoaded() {
                                // Preloads the interstitial meant to follow a successful reward.
                                proLoadAd(activity)
                            }


                            // A failed load only shows the ball again, with the countdown still at
                            // zero.
                            override fun onAdLoadFailed() {
                                showFb(activity)
                            }


                            override fun onAdClose(isRewardVerify: Boolean, atAdInfo: ATAdInfo?) {
                                ALog.eToFile(TAG, "onAdClose isRewardVerify: $isRewardVerify")
                                // Only a verified reward uploads the report; otherwise the user is
                                // offered a retry.
                                if (isRewardVerify) {
                                    getAppViewModel().uploadFbAdReport(
                                        9,
                                        uploadAdReportSuccess(activity),
                                        uploadAdReportFailure(activity)
                                    )
                                } else {
                                    videoRewardLoadFailed(activity)
                                }
                            }
                        })
                        .request()
                } else {
                    showAdDialog(activity, "广告请求失败")
                }

            },
            lotteryFailure(activity)
        )
    }

    /**
     * The check's error message becomes the dialog text; the two-button dialog's positive button
     * opens customer service.
     */
    private fun lotteryFailure(activity: Activity): ((String?) -> Unit) = {
        showAdDialog(
            activity = activity,
            content = it,
            positiveBtnText = "打开我的客服",
            isSingle = false,
            callback = contactServiceAction(activity)
        )
    }

    /**
     * On upload failure the ball is removed unless the activity is already finishing or destroyed.
     */
    private fun uploadAdReportFailure(activity: Activity): ((String?) -> Unit) = {
        ALog.eToFile(TAG, "上传悬赏广告抽奖失败 errorMsg: $it")
        if (!activity.isFinishing && !activity.isDestroyed) {
            hide()
        }
    }

    /**
     * On success the prize goes through the interstitial step, provided the activity is still
     * alive.
     */
    private fun uploadAdReportSuccess(activity: Activity): ((PrizeResult) -> Unit) = {
        if (BuildConfig.DEBUG) {
            ALog.eToFile(TAG, "上传悬赏广告抽奖成功 result: $it")
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            showInterstitialAd(activity, it)
        }
    }

    /**
     * The retry button reruns the whole lottery, risk check and limit check included.
     */
    internal fun videoRewardLoadFailed(activity: Activity) {
        showAdDialog(
            activity,
            getString(R.string.popup_retry_video_reward_content),
            getString(R.string.popup_retry_btn_text),
            false
        ) {
            lottery(activity)
        }
    }

    /**
     * Load failure and close both lead to the reward popup, so the prize shows whether or not an
     * interstitial plays.
     */
    private fun interstitialCallback(
        activity: Activity,
        result: PrizeResult
    ): InterstitialListener = object : InterstitialListener {
        override fun onAdLoadFailed() {
            if (!activity.isFinishing && !activity.isDestroyed) {
                showRewardPopup(activity, result)
            }
        }

        override fun onAdClose() {
            if (!activity.isFinishing && !activity.isDestroyed) {
                showRewardPopup(activity, result)
            }
        }
    }

    private fun proLoadAd(activity: Activity) {
        InterstitialLoader.create()
            .setActivity(activity)
            .preloadAds(35)
    }

    /**
     * Without a rule for position 35 the reward popup opens directly.
     */
    private fun showInterstitialAd(activity: Activity, result: PrizeResult) {
        val adRule = AdUtils.getAdRuleForPosition(35)
        if (adRule != null) {
            InterstitialLoader
                .create()
                .setActivity(activity)
                .setPlacementId(adRule.spaceId)
                .setPosition(adRule.position)
                .setIsShowRemoveAds(false)
                .setCallback(interstitialCallback(activity, result))
                .request()
        } else {
            showRewardPopup(activity, result)
        }
    }

    /**
     * The popup's action ends the cycle through rewardPopupAction.
     */
    private fun showRewardPopup(activity: Activity, result: PrizeResult) {
        FloatingBallRewardPopup(
            activity,
            result,
            rewardPopupAction(activity)
        ).apply {
            showPopupWindow()
        }
    }

    /**
     * Ends the cycle with hide() while the activity is alive, so the next show() begins a new
     * countdown.
     */
    private fun rewardPopupAction(activity: Activity): () -> Unit = {
        if (!activity.isFinishing && !activity.isDestroyed) {
            hide()
        }
    }

    /**
     * With no callback, both buttons only redisplay the ball hidden in fbClick.
     */
    private fun showAdDialog(
        activity: Activity,
        content: String? = null,
        positiveBtnText: String? = null,
        isSingle: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        AdDialogPopup(
            context = activity,
            isSingle = isSingle,
            content = content,
            positiveBtnText = positiveBtnText,
            positiveClick = {
                if (callback != null) {
                    callback()
                } else {
                    showFb(activity)
                }
            },
            negativeClick = {
                showFb(activity)
            }
        ).apply {
            show()
        }
    }

    override fun onSpringBackAnimationEnd(easyWindow: EasyWindow<*>, animator: Animator) {
        ALog.eToFile(
            TAG,
            "easyWindow onSpringBackAnimationEnd type=${easyWindow.windowParams.type}"
        )
        // The spring-back end position becomes the shared location for every activity.
        windowLocationX = easyWindow.windowParams.x
        windowLocationY = easyWindow.windowParams.y
        // With enableDragClick 1, finishing a spring-back counts as a click, using the resumed
        // activity or else the manager's current one.
        if (getFloatingBallConfig()?.enableDragClick == 1) {
            val currentActivity = currentResumedActivity?.get()
                ?: KtxActivityManger.currentActivity
                ?: return
            fbClick(currentActivity)
        }
    }

    override fun onWindowDraggingStop(easyWindow: EasyWindow<*>) {
        ALog.eToFile(TAG, "easyWindow onWindowDraggingStop")
        // Saves the drop point; onSpringBackAnimationEnd overwrites it if the window then springs
        // back.
        windowLocationX = easyWindow.windowParams.x
        windowLocationY = easyWindow.windowParams.y
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each newly created activity gets its window here, after the exclusion check.
        showGlobalFloatingBall(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // From now on countdown ticks go to this activity's window.
        currentResumedActivity = WeakReference(activity)
        // 更新位置
        easyWindowMap[activity]?.run {
            ALog.eToFile(
                TAG,
                "onActivityResumed x:${windowLocationX}, y:${windowLocationY}, wx:${windowParams.x}, wy:${windowParams.y}"
            )
            // Moves the window only when a saved position exists and differs from the window's
            // own, e.g. after the ball was dragged in another activity.
            if ((windowLocationX != 0 || windowLocationY != 0) &&
                (windowParams.x != windowLocationX || windowParams.y != windowLocationY)
            ) {
                // 更新位置
                setWindowLocation(windowLocationX, windowLocationY)
            }

            // 更新进度
            contentView?.let {
                ViewHomeFloatingBallBinding.bind(it)
            }?.circularProgressBar?.setProgress(currentProgress)
            // The pulse is restarted only when none is running.
            if (currentProgress >= 100f && redPacketAnimators.isEmpty()) {
                playRedPacketAnimation()
            }

        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the resumed reference only if it points to this activity, then forgets its window
        // entry.
        if (currentResumedActivity?.get() == activity) {
            currentResumedActivity = null
        }
        easyWindowMap.remove(activity)
    }
}
