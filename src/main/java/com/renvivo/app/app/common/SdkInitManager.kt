/*
 * Starts the app's SDKs through the single init entry point, in a fixed order: React Native
 * preload, analytics, Sentry, short video environment, map, push, then risk control. Each step
 * reads app-wide state such as app, mobile and schoolName at the moment init runs. Only the React
 * Native step catches its own exceptions; a failure in any other step propagates out of init and
 * skips every step after it.
 */
package com.renvivo.app.app.common

import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.app
import com.renvivo.app.app.ad.utils.RiskControlHelper
import com.renvivo.app.app.constant.Constant
import com.renvivo.app.app.ext.logFileDir
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.schoolName
import com.renvivo.app.app.isDebug
import com.renvivo.app.app.utils.log.ALog
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.hina.analytics.HinaCloudSDK
import com.igexin.sdk.PushManager
import com.renvivo.app.app.push.MyPushProcess
import com.renvivo.app.app.push.PushIntentService
import com.hina.analytics.HinaConfig
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv
import io.sentry.Attachment
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User
import java.io.File

/**
 * 各个SDK初始化管理类
 */
object SdkInitManager {
    private const val tag = "SdkInitManager"

    fun init() {
        initRootView()
        initHinaCloudSDK()
        initSentry()
        initPLShortVideo()
        initMap()
        initPush()

        RiskControlHelper.init(app)
    }

    /* 预加载RN */
    private fun initRootView() {
        try {
            val reactContext: ReactInstanceManager =
                app.getReactNativeHost().getReactInstanceManager()
            ALog.eToFile(tag, "initRn")
            val eventListener = object : ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext) {
                    // The listener removes itself on the first initialised context, so it fires
                    // once and is not kept by the manager afterwards.
                    reactContext.removeReactInstanceEventListener(this)
                }
            }
            reactContext.addReactInstanceEventListener(eventListener)

            // Builds the React context on a background thread so that later React Native screens
            // find it already created.
            reactContext.createReactContextInBackground()
        } catch (e: Exception) {
            ALog.eToFile(tag, "initRn error: " + e.message)
        }
    }

    private fun initHinaCloudSDK() {
        val config = HinaConfig.Builder()
            .enableLog(false) // 设置为 false 关闭 log 打印
            .setServerUrl(Constant.HINA_SERVER_URL) // 设置数据接收接口
            .enablePushAutoTrack(true)
            .setAutoTrackEventType(15) // 开启自动采集事件
            .setFlushPendSize(50)
            .setFlushInterval(5000)
            .build()
        HinaCloudSDK.init(app, config)
        HinaCloudSDK.getInstance().trackFragmentAppViewScreen()
        ALog.dToFile(tag, "initHinaCloudSDK deviceUId: ${HinaCloudSDK.getInstance().deviceUId}")
    }

    private fun initPLShortVideo() {
        PLShortVideoEnv.init(RenvivoApplication.instance)
    }

    private fun initSentry() {
        SentryAndroid.init(
            RenvivoApplication.instance,
            Sentry.OptionsConfiguration<SentryAndroidOptions> { options: SentryAndroidOptions ->
                options.isEnableAutoSessionTracking = false
                options.dsn = Constant.SENTRY_DSN
                options.environment =
                    if (isDebug()) "Test" else "Product"

                // Events carrying any environment other than "Test" or "Product" are dropped by
                // returning null.
                options.beforeSend = SentryOptions.BeforeSendCallback { event, hint ->
                    if (event.environment == "Test" || event.environment == "Product") {
                        event
                    } else {
                        null
                    }
                }

                // Screenshots are captured for every crash whatever skip says; for other events
                // only when skip is false and the level is FATAL.
                options.setBeforeScreenshotCaptureCallback(
                    SentryAndroidOptions.BeforeCaptureCallback { event, hint, skip ->
                        if (event.isCrashed) {
                            true
                        } else {
                            !skip && event.level == SentryLevel.FATAL
                        }
                    })
                // Same rule as for screenshots, applied to the view hierarchy.
                options.setBeforeViewHierarchyCaptureCallback(
                    SentryAndroidOptions.BeforeCaptureCallback { event, hint, skip ->
                        if (event.isCrashed) {
                            true
                        } else {
                            !skip && event.level == SentryLevel.FATAL
                        }
                    })

                // attachAnrThreadDump
                options.isAttachAnrThreadDump = true

            }
        )

        // Attaches the most recently modified entry in logFileDir: getOrNull(0) seeds the search
        // and the loop keeps any file with a later lastModified. A missing or empty directory
        // leaves nothing attached.
        Sentry.configureScope({ scope ->
            val dir = File(logFileDir)
            val files = dir.listFiles()
            // 找到修改时间最新的一个文件
            var latestFile: File? = files?.getOrNull(0)
            files?.forEach { file ->
                if (latestFile == null || file.lastModified() > latestFile!!.lastModified()) {
                    latestFile = file
                }
            }
            latestFile?.let {
                ALog.dToFile(tag, "configureScope addAttachment: ${it.absolutePath}")
                scope.addAttachment(Attachment(it.absolutePath, it.name))
            }
        })

        // 设置用户的基本信息，方便 Sentry 错误报告的统计和查询
        val user = User()
        // User id and username are read once here, so later changes to mobile or schoolName are
        // not seen by Sentry unless the user is set again.
        user.id = mobile
        user.username = schoolName
        Sentry.setUser(user)
    }

    private fun initMap() {
    }

    /* 个推：注册接收服务后初始化，client id 和透传消息经 PushIntentService 交给 MyPushProcess */
    private fun initPush() {
        // MyPushProcess is initialised before the service is registered and the SDK started, so it
        // is ready when the first delivery arrives.
        MyPushProcess.instance.init(app)
        PushManager.getInstance().registerPushIntentService(app, PushIntentService::class.java)
        PushManager.getInstance().initialize(app)
    }
}
