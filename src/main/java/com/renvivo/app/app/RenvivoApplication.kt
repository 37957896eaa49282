/*
 * Bootstraps the app process: the Application class builds global view models, logging, toasts,
 * screen scaling, refresh widgets, ad preloading, analytics pre-init and a React Native host, and
 * exposes them through lazy top-level properties. Setup runs in two steps: attachBaseContext
 * initialises MMKV in every process, and onCreate does the rest only in the main process. A
 * foreground/background listener stores the time of each switch in two fields. The two ad checks
 * compare the gap between those times with server rules to decide whether a hot-start splash page
 * or an interstitial ad appears on return.
 */
package com.renvivo.app.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity

import androidx.multidex.MultiDex

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.renvivo.app.R
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdSdkManager
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InterstitialAdHelper
import com.renvivo.app.app.ad.SplashAdHelper
import com.renvivo.app.app.common.AppStateTracker
import com.renvivo.app.app.event.AppViewModel
import com.renvivo.app.app.event.EventViewModel
import com.renvivo.app.app.ext.isLogin
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.im.push.PushMessageHandler
import com.renvivo.app.app.react.CustomNativePackage
import com.renvivo.app.app.utils.HookUtils
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.MultiLanguageUtil
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.loadCallBack.EmptyCallback
import com.renvivo.app.app.weight.loadCallBack.ErrorCallback
import com.renvivo.app.app.weight.loadCallBack.LoadingCallback
import com.renvivo.app.app.weight.refresh.MyRefreshLottieHeader
import com.renvivo.app.ui.ErrorActivity
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.app.ui.lives.activity.BabyOnlineActivity
import com.renvivo.app.ui.lives.activity.BabyOnlineFullScreenPlayActivity
import com.renvivo.app.ui.lives.activity.BabyOnlinePlaybackHistoryActivity
import com.renvivo.app.ui.login.BackToFrontSplashAdActivity
import com.renvivo.base.BaseApp
import com.renvivo.base.ext.util.appScreenHeight
import com.renvivo.base.ext.util.jetpackMvvmLog
import com.renvivo.parents.utils.PhoneBadgeUtils
import com.blankj.utilcode.util.ProcessUtils
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.netease.yunxin.kit.common.ui.photo.crop.CropImageActivity
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.umeng.commonsdk.UMConfigure

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

/**
 * Reads the companion's lateinit field on first access, so touching it before onCreate has run in
 * the main process throws UninitializedPropertyAccessException; the same holds for the two view
 * model properties below.
 */
val app: RenvivoApplication by lazy { RenvivoApplication.instance }

val appViewModel: AppViewModel by lazy { RenvivoApplication.appViewModelInstance }

val eventViewModel: EventViewModel by lazy { RenvivoApplication.eventViewModelInstance }

// 按渠道名判断应用类型
val isPalmBabyApp: Boolean by lazy { "parent".startsWith("baby") }

/**
 * "parent" does not start with "baby", so this is true and isPalmBabyApp is false.
 */
val isNotPalmBabyApp: Boolean by lazy { !"parent".startsWith("baby") }

/**
 * "parent" ends with "parent" ignoring case, so this is true; it gates the ad SDK, both ad checks
 * and the choice of analytics key.
 */
val isParentApp: Boolean by lazy { "parent".endsWith("parent", true) }

/**
 * "parent" does not end with "teacher", so this is false.
 */
val isTeacherApp: Boolean by lazy { "parent".endsWith("teacher", true) }

/**
 * "com.renvivo.app.parents" does not end with "debug", so this is false and React Native developer
 * support stays off.
 */
val isDebug: Boolean by lazy { "com.renvivo.app.parents".endsWith("debug", true) }

var isMobileDataTips = true

var isCloudMobileDataTips: Boolean? = null

/**
 * Serves as the process Application and, through ReactApplication, hands React Native its host.
 */
class RenvivoApplication: BaseApp(), ReactApplication {

    /**
     * Filled only inside the main-process branch of onCreate, so in any other process these
     * lateinit fields stay unset.
     */
    companion object {
        /**
         * Holds the Application context, which lives as long as the process, so the static
         * reference does not outlive what it points to.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: RenvivoApplication

        /**
         * The instance property already generates a JVM getter named getInstance, so renaming this
         * function to currentInstance avoids a signature clash.
         */
        @JvmName("currentInstance") fun getInstance(): RenvivoApplication = instance

        lateinit var appViewModelInstance: AppViewModel

        lateinit var eventViewModelInstance: EventViewModel
    }

    /**
     * Public so other code can reach the same package object that the React host registers.
     */
    val mCustomNativePackage = CustomNativePackage()

    /**
     * Lazy, so the host is built on the first getReactNativeHost call rather than while the
     * Application is constructed.
     */
    private val mReactNativeHost: ReactNativeHost by lazy {
        object : ReactNativeHost(this) {
            override fun getUseDeveloperSupport(): Boolean = isDebug

            /**
             * Registers the standard React Native package first, then the app's own native
             * modules.
             */
            override fun getPackages(): List<ReactPackage> =
                listOf(MainReactPackage(), mCustomNativePackage)
        }
    }

    //后台切到前台的时间
    private var backToFrontTime: Long = 0L

    //前台切到后台的时间
    private var frontToBackTime: Long = 0L

    override fun onCreate() {
        super.onCreate()
        // Any secondary process skips all of this setup, so only the MMKV set-up in
        // attachBaseContext runs there.
        if (ProcessUtils.isMainProcess()) {
            // Assigned before anything below reads it through the top-level app property.
            instance = this@RenvivoApplication
            //app全局注入EventViewModel
            eventViewModelInstance =
                getAppViewModelProvider().get(EventViewModel::class.java)
            // Must be set before the observer near the end of onCreate, which reaches it through
            // the lazy appViewModel property.
            appViewModelInstance =
                getAppViewModelProvider().get(AppViewModel::class.java)
            // The logger is started before the first ALog.eToFile call just below.
            initXlog()
            MultiDex.install(this)

            ALog.eToFile("app Launch")

            //最早将toast初始化在app中，后续只重写布局
            initToast()

            initRefreshLayout()
            initAutoSize()
            HookUtils.hookStartActivity()

            //注册云信推送消息处理
            IMKitClient.registerMixPushMessageHandler(PushMessageHandler());
            // The ad SDK starts only after the stored "user_privacy" flag is true; an interstitial
            // is preloaded only when a rule exists for its position, and a null rule skips it.
            if (isParentApp&&getMmkvBoolean("user_privacy")) {
                AdSdkManager.initSdk(this)
                AdUtils.getAdRuleForPosition(AdConfig.INTERSTITIAL_POSITION)?.let { spaceRule ->
                    InterstitialAdHelper.setSpaceId(spaceRule.spaceId)
                        .setPosition(spaceRule.position)
                        .load(this@RenvivoApplication)
                }
            }
            // Registers the loading, error and empty page states globally, with success as the
            // state a new load service starts in.
            LoadSir.beginBuilder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .setDefaultCallback(SuccessCallback::class.java)
                .commit()
            jetpackMvvmLog = false

            // Because enabled(false) switches the crash catcher off, the options below stay
            // inactive unless that flag changes.
            CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //后台崩溃时静默处理
                .enabled(false) //是否启动全局异常捕获
                .showErrorDetails(false) //是否显示错误详细信息
                .showRestartButton(false) //是否显示重启按钮
                .logErrorOnRestart(false) //是否重启后打印错误日志
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .restartActivity(WelcomeActivity::class.java) //重新启动 Activity
                .errorActivity(ErrorActivity::class.java) //发生错误跳转的页面
                .apply()
            //友盟预初始化
            UMConfigure.setLogEnabled(false)
            // Pre-initialises analytics only; since isParentApp is true, the parent key is the one
            // passed, with "Umeng" as the channel.
            UMConfigure.preInit(
                this,
                if (isParentApp) {
                    Constant.UMENG_APP_KEY_PARENT
                } else {
                    Constant.UMENG_APP_KEY_TEACHER
                },
                "Umeng"
            )
            // Each switch stamps its time, so the ad checks can measure how long the app was in
            // the background.
            AppStateTracker.track(this, object : AppStateTracker.AppStateChangeListener {
                override fun appTurnIntoForeground(activity: Activity) {
                    PhoneBadgeUtils.clearAllBadge()
                    backToFrontTime = System.currentTimeMillis()
                    // Evaluated after backToFrontTime is updated, so the gap reflects this return.
                    val isShowInterstitialAd = isShowInterstitialAd(activity)
                    // If a hot-start splash is allowed, the splash route is opened and told
                    // whether an interstitial should follow; otherwise the interstitial is
                    // considered directly, but only if its position rule is enabled.
                    if (canShowSplashAd()){
                        navigation(
                            "app/backToFront",
                            "isShowInterstitialAd" to isShowInterstitialAd
                        )
                    }else{
                        //插屏广告
                        if (isShowInterstitialAd(activity)){
                            AdUtils.getAdRuleForPosition(AdConfig.HOT_START_INTERSTITIAL_POSITION)?.let { spaceRule ->
                                if (isShowInterstitialAd && spaceRule.isEnable) {
                                    InterstitialAdHelper.load(activity,true)
                                }
                            }
                        }
                    }
                }

                override fun appTurnIntoBackground(activity: Activity) {
                    frontToBackTime = System.currentTimeMillis()
                    // Builds the hot-start splash helper when the app leaves the foreground, with
                    // setIsCanShow(false), only if the rule for that position exists and is
                    // enabled.
                    AdUtils.getAdRuleForPosition(AdConfig.HOT_START_SPLASH_POSITION)?.let { spaceRule ->
                        if (spaceRule.isEnable) {
                            SplashAdHelper(activity)
                                .setPosition(AdConfig.HOT_START_SPLASH_POSITION)
                                .setSpaceId(spaceRule.spaceId)
                                .setIsHotStart(true)
                                .setIsCanShow(false)
                                .build()
                        }
                    }
                }
            })
            // observeForever is never removed here, so this logging observer lasts as long as the
            // process.
            appViewModel.networkConnected.observeForever { isConnected ->
                ALog.eToFile("network connected: $isConnected")
            }
        }
    }

    private fun initXlog() {
        ALog.init()
    }

    private fun initAutoSize() {
        // Scales layouts from a 375 x 667 dp design using width only; the adapt listener hooks are
        // left empty.
        AutoSizeConfig.getInstance()
            .setBaseOnWidth(true)
            .setDesignWidthInDp(375)
            .setDesignHeightInDp(667)
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity?) {
                }

                override fun onAdaptAfter(target: Any?, activity: Activity?) {
                }
            })

        // These activities keep the system density: the app's splash, React Native and crop
        // screens, plus the ad SDK stub and download activities.
        AutoSizeConfig.getInstance().getExternalAdaptManager()
            .addCancelAdaptOfActivity(WelcomeActivity::class.java)
            .addCancelAdaptOfActivity(BackToFrontSplashAdActivity::class.java)
            .addCancelAdaptOfActivity(ReactNativeActivity::class.java)
            .addCancelAdaptOfActivity(CropImageActivity::class.java)
            .addCancelAdaptOfActivity(Stub_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
            .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
    }

    /**
     * Sets lowest-priority defaults, so any header or footer set on a single layout wins.
     */
    private fun initRefreshLayout() {
        //设置全局默认配置(优先级最低，会被其他设置覆盖)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            //全局设置主题颜色
            layout.setPrimaryColorsId(
                R.color.colorPrimary,
                android.R.color.white
            )
            MyRefreshLottieHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            //全局设置（优先级最低，会被其他设置覆盖）
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    private fun initToast() {
        Toaster.init(this)
        Toaster.setView(R.layout.view_toast)
        // The toast sits bottom-centred, a quarter of the screen height up; on a 2000 px tall
        // screen that is 500 px above the bottom.
        Toaster.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, appScreenHeight / 4)
    }

    /**
     * Runs before onCreate and in every process; MMKV must be ready here because onCreate reads
     * the "user_privacy" flag through getMmkvBoolean. Its files go under filesDir/mmkv.
     */
    override fun attachBaseContext(base: Context) {
        TheRouter.setDebug(false)
        super.attachBaseContext(base)
        MMKV.initialize(this, filesDir.absolutePath + "/mmkv")
    }

    override fun getReactNativeHost(): ReactNativeHost {
        return mReactNativeHost
    }

    /**
     * 是否显示开屏广告
     * 满足一定时间后,显示热启动广告
     */
    private fun canShowSplashAd(): Boolean {
        // True only with privacy consent, a parent app, a logged-in user and an allowed position,
        // and when the time away exceeds hotStartTime seconds (30 s if the rule or value is null).
        // With hotStartTime = 10, a 12 000 ms absence passes and exactly 10 000 ms fails, because
        // the test is strictly greater.
        return (getMmkvBoolean("user_privacy") && isParentApp
                && isLogin()
                && AdUtils.isCanShow(AdConfig.HOT_START_SPLASH_POSITION)
                && (backToFrontTime - frontToBackTime) > (AdUtils.adRule?.hotStartTime?.times(
            1000L
        ) ?: 30000L))
    }

    /**
     * 是否显示插屏广告
     */
    private fun isShowInterstitialAd(activity: Activity): Boolean {
        // Like the splash check, but it also needs no interstitial already showing, uses
        // hotScreenTime with a 60 s default, and skips the three live-video activities so playback
        // is not covered.
        return (getMmkvBoolean("user_privacy") && isParentApp
                && isLogin()
                && InterstitialAdHelper.isNotShowing()
                && AdUtils.isCanShow(AdConfig.HOT_START_INTERSTITIAL_POSITION)
                && (backToFrontTime - frontToBackTime) > (AdUtils.adRule?.hotScreenTime?.times(
            1000L
        ) ?: 60000L)
                && activity !is BabyOnlineActivity
                && activity !is BabyOnlineFullScreenPlayActivity
                && activity !is BabyOnlinePlaybackHistoryActivity)
    }

    /**
     * Reapplies the chosen app language after each configuration change, such as a change of
     * system locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //切换语言
        MultiLanguageUtil.setAppLanguage(this)
    }
}
