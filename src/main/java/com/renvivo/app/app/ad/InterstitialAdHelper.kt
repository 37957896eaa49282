package com.renvivo.app.app.ad

import android.app.Activity
import android.content.Context
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.ui.lives.activity.BabyOnlineActivity
import com.renvivo.app.ui.lives.activity.BabyOnlineFullScreenPlayActivity
import com.renvivo.app.ui.lives.activity.BabyOnlinePlaybackHistoryActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import java.lang.ref.WeakReference

/**
 * Single shared instance, so the space id, position and flags carry over between screens. Set the
 * space id and position before each load.
 */
object InterstitialAdHelper {
    private val TAG = "${AdUtils.TAG}-InterstitialAdHelper"

    /**
     * Held weakly so a closed screen is not kept alive while an ad loads. showAd falls back to the
     * top activity when this reference is empty.
     */
    private var mRefActivity: WeakReference<Activity>? = null
    private var mSpaceId = ""
    private var mPosition = 0
    internal var isShowing = false
    internal var mInterstitialAd: ATInterstitial? = null
    internal var loadFailed = false
    private var isCanShow = false

    fun setPosition(position: Int): InterstitialAdHelper {
        mPosition = position
        return this
    }

    fun setSpaceId(spaceId: String): InterstitialAdHelper {
        mSpaceId = spaceId
        return this
    }

    /**
     * 加载广告
     * @param isCanShow 是否可以展示
     */
    fun load(context: Context, isCanShow: Boolean = false): InterstitialAdHelper {
        loadFailed = false
        this.isCanShow = isCanShow
        loadTopOnAd(context)
        return this
    }

    /**
     * After a failed load, this reloads with display already armed, so the ad appears as soon as
     * it loads. Otherwise it tries to show the ad that is already loaded.
     */
    fun show(activity: Activity) {
        mRefActivity = WeakReference(activity)
        if (loadFailed) {
            isCanShow = true
            loadFailed = false
            load(activity, true)
        } else {
            showAd()
        }
    }

    /**
     * Detaches all listeners so late callbacks no longer change this object's flags. The next load
     * creates a fresh instance.
     */
    fun destroy() {
        releaseTopOn()
    }

    /**
     ************************************************** TopOn **************************************************
     */

    private fun releaseTopOn() {
        mInterstitialAd?.setAdListener(null)
        mInterstitialAd?.setAdDownloadListener(null)
        mInterstitialAd?.setAdSourceStatusListener(null)
        mInterstitialAd = null
    }

    fun isNotShowing() = !isShowing

    val isNotShowing: Boolean
        @JvmName("isNotShowingValue") get() = !isShowing

    private fun loadTopOnAd(context: Context) {
        ALog.dToFile(TAG, "-------------加载插屏广告")
        if (mInterstitialAd != null) {
            // A ready ad from an earlier load is reused, instead of creating a new instance, only
            // when display is already armed.
            if (mInterstitialAd!!.isAdReady && !loadFailed) {
                if (isCanShow) {
                    ALog.eToFile(TAG, "onInterstitialAdLoaded is Ready")
                    return
                }
            }
        }
        mInterstitialAd = ATInterstitial(context, mSpaceId)

        mInterstitialAd?.setAdListener(object : ATInterstitialListener {
            /**
             * @desc 插屏广告缓存成功回调.
             */
            override fun onInterstitialAdLoaded() {
                ALog.dToFile(TAG, "onInterstitialAdLoaded")
                loadFailed = false
                showAd()
            }

            /**
             * @desc 插屏广告缓存失败回调.
             */
            override fun onInterstitialAdLoadFail(adError: AdError) {
                ALog.eToFile(TAG, "onInterstitialAdLoadFail: ${adError.fullErrorInfo}")
                loadFailed = true
            }

            /**
             * @desc 插屏广告的点击回调.
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "onInterstitialAdClicked")
            }

            /**
             * @desc 插屏广告的展示回调
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "onInterstitialAdShow")
                isShowing = true
                // Preloads the next ad as soon as one appears. Its load callback reaches showAd
                // with isCanShow false, which only arms it, so the next show() displays it at
                // once.
                mInterstitialAd?.load()
            }

            /**
             * @desc 插屏广告关闭回调.
             */
            override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "onInterstitialAdClose")
                isShowing = false
                AdUtils.saveCloseAdCount(mPosition)
            }

            /**
             * @desc 插屏广告视频播放开始回调.
             */
            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "onInterstitialAdVideoStart")
            }

            /**
             * @desc 插屏广告视频播放结束回调.
             */
            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {
                ALog.dToFile(TAG, "onInterstitialAdVideoEnd")
            }

            /**
             * @desc 插屏广告视频播放失败回调.
             */
            override fun onInterstitialAdVideoError(adError: AdError) {
                ALog.eToFile(TAG, "onInterstitialAdVideoError: ${adError.fullErrorInfo}")
            }
        })
        mInterstitialAd?.load()
    }

    /**
     * isCanShow is a handshake between the load callback and show(). Whichever arrives first only
     * sets it to true; the second clears it and displays, so either order works. load(context,
     * true) lets the load callback display on its own.
     */
    internal fun showAd() {
        val activity = mRefActivity?.get() ?: ActivityUtils.getTopActivity()
        ALog.eToFile(
            TAG,
            "showAd isCanShow: $isCanShow, isAdReady: ${mInterstitialAd?.isAdReady}, isAppForeground: ${AppUtils.isAppForeground()}, activity: $activity"
        )
        if (isCanShow) {
            // Cleared before the page and foreground checks, so a display skipped below still uses
            // up the handshake.
            isCanShow = false
            if (mInterstitialAd != null) {
                if (mInterstitialAd!!.isAdReady) {
                    // 宝宝在线相关页面不展示插屏广告
                    when (activity) {
                        is BabyOnlineActivity, is BabyOnlineFullScreenPlayActivity, is BabyOnlinePlaybackHistoryActivity -> return
                        else -> {}
                    }
                    if (activity == null || !AppUtils.isAppForeground()) return
                    // Records the scenario for this position before the ad is shown.
                    ATInterstitial.entryAdScenario(mSpaceId, AdUtils.getSceneIdForPosition(mPosition))
                    mInterstitialAd?.show(activity)
                }
            }
        } else {
            isCanShow = true
        }
    }
}
