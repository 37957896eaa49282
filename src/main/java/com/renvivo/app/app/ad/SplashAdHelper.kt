/*
 * Loads and shows splash ads for an Activity through ATSplashAd, in one of two ways. An instance
 * is set up through chained setters, and build() then creates a fresh ad. The ad is shown at once
 * if a cached ad is ready; otherwise it is requested. Its listener forwards load, timeout,
 * no-fill, show and dismiss events to an AdLoadStatusListener. The companion instead preloads one
 * ad, publishes it or a failure through eventViewModel, and later shows that same object with
 * showPreloadSplashAds, reloading it once it appears. destroy() detaches the instance's listeners.
 */
package com.renvivo.app.app.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.renvivo.app.app.ad.interfaces.AdLoadStatusListener
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.ext.util.appScreenHeight
import com.renvivo.base.ext.util.appScreenWidth
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.therouter.applicationContext
import java.lang.ref.WeakReference

/**
 * 开屏广告封装
 * @param activity
 */
class SplashAdHelper(activity: Activity) {

    private val TAG = AdUtils.TAG + "-SplashAdHelper"

    /**
     * A weak reference so the helper never keeps the Activity alive; get() can return null once it
     * is collected, and that null is passed as it is to the constructor and to show.
     */
    private val mRefActivity: WeakReference<Activity> = WeakReference(activity)


    /**
     * Callbacks read the ad through this field, so after releaseTopOn sets it to null their
     * null-safe calls become no-ops and isAdReady checks fail.
     */
    private var mATSplashAd: ATSplashAd? = null

    private var mAdContainer: ViewGroup? = null
    /**
     * Turned into a scene id by AdUtils.getSceneIdForPosition, both when the scenario is entered
     * and when the ad is shown.
     */
    private var mPosition = 0

    private var mSpaceId = ""
    private var mIsHotStart = false
    /**
     * Gates the show inside onAdLoaded. onAdShow sets it to false so a later load on the same ad
     * object does not display again, and loadTopOnAd sets it back to true before each request.
     */
    private var isCanShow: Boolean = true

    private var mAdLoadStatusListener: AdLoadStatusListener? = null

    /**
     * Each setter returns this for chaining. The fields are read live inside callbacks, so values
     * changed after build() still affect the container, scene and show decision used in
     * onAdLoaded.
     */
    fun setAdContainer(container: ViewGroup): SplashAdHelper {
        mAdContainer = container
        return this
    }

    fun setPosition(position: Int): SplashAdHelper {
        mPosition = position
        return this
    }

    fun setSpaceId(spaceId: String): SplashAdHelper {
        mSpaceId = spaceId
        return this
    }

    fun setIsHotStart(isHotStart: Boolean): SplashAdHelper {
        mIsHotStart = isHotStart
        return this
    }

    fun setLoadStatusListener(listener: AdLoadStatusListener): SplashAdHelper {
        mAdLoadStatusListener = listener
        return this
    }

    fun setIsCanShow(isCanShow: Boolean): SplashAdHelper {
        this.isCanShow = isCanShow
        return this
    }

    /**
     * Each call creates a new ATSplashAd and overwrites mATSplashAd; the earlier ad keeps its
     * listener because releaseTopOn is not run for it.
     */
    fun build(): SplashAdHelper {
        loadTopOnAd()
        return this
    }

    fun destroy() {
        releaseTopOn()
    }


    /**
     * 释放资源
     */
    private fun releaseTopOn() {
        // Listeners are cleared before the reference is dropped so the SDK cannot call back into
        // this helper or its AdLoadStatusListener afterwards.
        mATSplashAd?.setAdListener(null)
        mATSplashAd?.setAdDownloadListener(null)
        mATSplashAd?.setAdSourceStatusListener(null)
        mATSplashAd = null
    }

    private fun loadTopOnAd() {

        // Here hot start only changes the log text; the behavioural difference is the readiness
        // check further down.
        if (mIsHotStart) {
            ALog.dToFile(TAG, "-------------加载热启动开屏广告")
        } else {
            ALog.dToFile(TAG, "-------------加载开屏广告")
        }
        //加载开屏广告，超时时间 5000 毫秒，并带默认的兜底广告源配置
        mATSplashAd = ATSplashAd(mRefActivity.get(), mSpaceId, object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                ALog.dToFile(TAG, "onAdLoaded---------isTimeout:$isTimeout")
                // A true flag means the ad arrived after the 5000 ms limit; nothing is shown or
                // reported here, so the caller only hears about it through onAdLoadTimeout.
                if (isTimeout) return
                // The "!= true" comparison also catches a null ad after destroy(), which is then
                // reported as no fill.
                if (mATSplashAd?.isAdReady != true) {
                    ALog.eToFile(TAG, "onAdLoaded: no cache")
                    mAdLoadStatusListener?.onNoAdError()
                }
                else {
                    if (isCanShow) {
                        mATSplashAd?.show(
                            mRefActivity.get(),
                            mAdContainer,
                            AdUtils.getSceneIdForPosition(mPosition)
                        )
                    }
                    // Reported whether or not the ad was shown, so when isCanShow is false the
                    // listener learns that an ad is cached but not displayed.
                    mAdLoadStatusListener?.onAdLoaded()
                }
            }

            override fun onAdLoadTimeout() {
                ALog.dToFile(TAG, "onAdLoadTimeout")
                mAdLoadStatusListener?.onAdLoadTimeout()
            }

            override fun onNoAdError(adError: AdError?) {
                ALog.eToFile(TAG, "onNoAdError position: $mPosition, id: $mSpaceId, error: $adError")
                mAdLoadStatusListener?.onNoAdError()
            }

            override fun onAdShow(entity: ATAdInfo?) {
                ALog.dToFile(TAG, "onAdShow")
                mAdLoadStatusListener?.onAdShow()
                isCanShow = false
            }

            override fun onAdClick(entity: ATAdInfo?) {
                ALog.dToFile(TAG, "onAdClick")
            }

            override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                ALog.dToFile(
                    TAG,
                    "onAdDismiss type:" + splashAdExtraInfo?.dismissType.toString() + "\n" + entity?.toString()
                )

                splashAdExtraInfo?.dismissType


                mAdLoadStatusListener?.onAdDismiss()

            }
        }, 5000, "{\"unit_id\":3344712,\"ad_type\":4,\"nw_firm_id\":8,\"adapter_class\":\"com.anythink.network.gdt.GDTATSplashAdapter\",\"content\":\"{\\\"unit_id\\\":\\\"YOUR_GDT_UNIT_ID\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_GDT_APP_ID\\\"}\"}")

        //设置广告上下文
        ATSplashAd.entryAdScenario(mSpaceId, AdUtils.getSceneIdForPosition(mPosition))

        mATSplashAd?.apply {

            // 广告宽高及误触确认弹窗开关
            val localExtraMap: MutableMap<String, Any> =
                HashMap()
            localExtraMap["key_width"] = appScreenWidth
            // The height is the screen height minus 274, e.g. 2400 becomes 2126, while the width
            // stays the full screen width.
            localExtraMap["key_height"] = appScreenHeight - 274
            localExtraMap["ad_click_confirm_status"] = false

            setLocalExtra(localExtraMap)

            // On a cold start a cached ad is shown at once and onAdLoaded is not relayed to the
            // listener. A hot start always requests a new ad, even when one is ready.
            if (isAdReady && !mIsHotStart) {
                ALog.dToFile(TAG, "SplashAd is ready to show.")
                show(mRefActivity.get(), mAdContainer, AdUtils.getSceneIdForPosition(mPosition))
            } else {
                ALog.dToFile(TAG, "SplashAd isn't ready to show, start to request.")
                // Resetting the flag here makes the upcoming onAdLoaded display the ad, overriding
                // any false value given to setIsCanShow.
                isCanShow = true
                loadAd()

            }
        }


    }


    companion object {

        /**
         * True from the start of a preload until its first onAdLoaded, whether or not it timed
         * out; the timeout and no-fill callbacks leave it true.
         */
        @JvmStatic
        var requestFirstAd = false

        @JvmStatic
        fun preloadSplashAds(context: Context?) {
            requestFirstAd = true
            val TAG = AdUtils.TAG + "-SplashAdHelperPreload"
            ALog.dToFile(TAG, "preloadSplashAds")
            // When no rule exists for SPLASH_POSITION, nothing is loaded and no event is posted,
            // so requestFirstAd stays true.
            val localSplashAdRule = AdUtils.getAdRuleForPosition(AdConfig.SPLASH_POSITION)
            // A null context falls back to applicationContext. The constructor gets a null
            // listener, and the real one is attached just below.
            localSplashAdRule?.also { adRuleForPosition ->
                val splashAd = ATSplashAd(
                    context ?: applicationContext,
                    adRuleForPosition.spaceId, null, 5000,
                    "{\"unit_id\":3344712,\"ad_type\":4,\"nw_firm_id\":8,\"adapter_class\":\"com.anythink.network.gdt.GDTATSplashAdapter\",\"content\":\"{\\\"unit_id\\\":\\\"YOUR_GDT_UNIT_ID\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_GDT_APP_ID\\\"}\"}"
                )

                splashAd.setAdListener(object : ATSplashAdListener {

                    override fun onAdLoaded(isTimeout: Boolean) {
                        ALog.dToFile(TAG, "onAdLoaded---------isTimeout:$isTimeout")
                        ALog.dToFile(
                            TAG,
                            "onAdLoaded---------atTopAdInfo: " + splashAd.checkAdStatus().atTopAdInfo
                        )
                        requestFirstAd = false
                        // postValue lets this callback run off the main thread. Only an in-time
                        // load publishes the ad; a late load only clears requestFirstAd.
                        if (!isTimeout) {
                            eventViewModel.firstSplashAd.postValue(splashAd)
                        }

                    }

                    override fun onAdLoadTimeout() {
                        ALog.dToFile(TAG, "onAdLoadTimeout")
                        // Timeout and no-fill both post false to the same error event, so
                        // observers cannot tell them apart.
                        eventViewModel.firstSplashAdLoadError.postValue(false)
                    }

                    override fun onNoAdError(adError: AdError?) {
                        ALog.eToFile(
                            TAG,
                            "onNoAdError position: ${adRuleForPosition.position}, id: ${adRuleForPosition.spaceId}, error: $adError"
                        )
                        eventViewModel.firstSplashAdLoadError.postValue(false)
                    }

                    override fun onAdShow(entity: ATAdInfo?) {
                        ALog.dToFile(TAG, "onAdShow")

                    }

                    override fun onAdClick(entity: ATAdInfo?) {
                        ALog.dToFile(TAG, "onAdClick")
                    }

                    override fun onAdDismiss(
                        entity: ATAdInfo?,
                        splashAdExtraInfo: ATSplashAdExtraInfo?
                    ) {
                        ALog.dToFile(
                            TAG,
                            "onAdDismiss type:" + splashAdExtraInfo?.dismissType.toString() + "\n" + entity?.toString()
                        )
                    }
                }
                )

                // These are the same size and click-confirm extras as the instance path, so a
                // preloaded ad is laid out with identical dimensions.
                val localExtraMap: MutableMap<String, Any> =
                    HashMap()
                localExtraMap["key_width"] = appScreenWidth
                localExtraMap["key_height"] = appScreenHeight - 274
                localExtraMap["ad_click_confirm_status"] = false

                splashAd.setLocalExtra(localExtraMap)

                ALog.dToFile(TAG, "SplashAd start to request.")

                splashAd.loadAd()

            }

        }

        @JvmStatic
        fun showPreloadSplashAds(activity: Activity, container: ViewGroup, aTSplashAd: ATSplashAd, spaceId: String, sceneId: String, listener: AdLoadStatusListener) {
            val TAG = AdUtils.TAG + "-SplashAdHelperPreloadShow"
            ALog.dToFile(TAG, "showPreloadSplashAds")
            // This replaces the preload listener, so from now on this ad no longer posts to
            // eventViewModel; only show and dismiss reach the caller's listener.
            aTSplashAd.setAdListener(object : ATSplashAdListener {

                override fun onAdLoaded(isTimeout: Boolean) {
                    ALog.dToFile(TAG, "onAdLoaded---------isTimeout:$isTimeout")
                }

                override fun onAdLoadTimeout() {
                    ALog.dToFile(TAG, "onAdLoadTimeout")
                }

                override fun onNoAdError(adError: AdError?) {
                    ALog.eToFile(
                        TAG,
                        "onNoAdError id: $spaceId, error: $adError"
                    )
                }

                override fun onAdShow(entity: ATAdInfo?) {
                    ALog.dToFile(TAG, "onAdShow")
                    listener.onAdShow()
                    // Requests a fresh ad into the same object as soon as this one appears. The
                    // load results are only logged here, and the caller must keep the object to
                    // reuse it.
                    aTSplashAd.loadAd()
                }

                override fun onAdClick(entity: ATAdInfo?) {
                    ALog.dToFile(TAG, "onAdClick")
                }

                override fun onAdDismiss(
                    entity: ATAdInfo?,
                    splashAdExtraInfo: ATSplashAdExtraInfo?
                ) {
                    ALog.dToFile(
                        TAG,
                        "onAdDismiss type:" + splashAdExtraInfo?.dismissType.toString() + "\n" + entity?.toString()
                    )
                    listener.onAdDismiss()
                }
            }
            )
            // The scenario is entered before readiness is checked, matching the order used by the
            // instance path.
            ATSplashAd.entryAdScenario(spaceId, sceneId)
            ALog.dToFile(TAG, "showPreloadSplashAds isAdReady： ${aTSplashAd.isAdReady}")
            // When the ad is not ready the Activity is closed directly, and no callback on the
            // listener is made.
            if (aTSplashAd.isAdReady) {
                aTSplashAd.show(activity, container)
            } else {
                activity.finish()
            }

        }
    }

}
