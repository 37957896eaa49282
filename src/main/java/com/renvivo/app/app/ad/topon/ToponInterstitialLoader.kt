/*
 * Loads, shows and reports TopOn interstitials for the placement in mPlacementId, and logs
 * failures to file under TAG. preloadAds only fills the cache, while request attaches a listener
 * that shows the ad once it has loaded. Both routes to display go through show, which enters the
 * scenario before showing. The listener keeps isNotShowing and adInfo current for the base class,
 * and on close it also counts the close for the position through reportToponAdClosed.
 */
package com.renvivo.app.app.ad.topon

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.renvivo.app.R
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.ad.base.BaseInterstitialLoader
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.ext.lifecycle.KtxActivityManger

/**
 * TopOn 插屏：request 加载后立即展示（已缓存则直接展示），关闭时计入当天关闭次数
 */
class ToponInterstitialLoader : BaseInterstitialLoader() {
    private val TAG = AdUtils.TAG + "-ToponInterstitialLoader"

    private val activity: Activity?
        get() = mRefActivity?.get() ?: KtxActivityManger.getCurrentActivity()

    override fun preloadAds(position: Int) {
        setPosition(position)
        // An explicit placement wins; only an empty one is derived from the position.
        if (mPlacementId.isEmpty()) setPlacementId(AdUtils.getSpaceIdForPosition(position))
        val activity = activity ?: return
        // Skips the load when TopOn already holds a ready ad for this placement.
        ATInterstitial(activity, mPlacementId).takeUnless { it.isAdReady }?.load()
    }

    override fun request() {
        val activity = activity
        if (activity == null) {
            mCallback?.onAdLoadFailed()
            return
        }
        reportRequested(AdType.INTERSTITIAL)
        val interstitial = ATInterstitial(activity, mPlacementId)
        interstitial.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                mCallback?.onAdLoaded()
                show(interstitial, activity)
            }

            override fun onInterstitialAdLoadFail(adError: AdError) {
                ALog.eToFile(TAG, "onInterstitialAdLoadFail: ${adError.fullErrorInfo}")
                mCallback?.onAdLoadFailed()
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {
                isNotShowing = false
                adInfo = atAdInfo
                reportShowed(AdType.INTERSTITIAL)
                mCallback?.onAdShow()
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {
                reportClicked(AdType.INTERSTITIAL)
                mCallback?.onAdClicked()
            }

            override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
                isNotShowing = true
                reportClosed(AdType.INTERSTITIAL)
                reportToponAdClosed(mPosition, atAdInfo)
                // The remove-ads toast appears only when isShowRemoveAds and isParentApp are both
                // true, and it comes before the callback's onAdClose.
                if (isShowRemoveAds && isParentApp) showToast(R.string.ad_vip_remove)
                mCallback?.onAdClose()
            }

            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {}

            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {}

            override fun onInterstitialAdVideoError(adError: AdError) {
                ALog.eToFile(TAG, "onInterstitialAdVideoError: ${adError.fullErrorInfo}")
            }
        })
        // A cached ad is shown at once, in the same order the listener uses, onAdLoaded and then
        // show, so callers see one sequence either way.
        if (interstitial.isAdReady) {
            mCallback?.onAdLoaded()
            show(interstitial, activity)
        } else {
            interstitial.load()
        }
    }

    private fun show(interstitial: ATInterstitial, activity: Activity) {
        // An empty scene id falls back to the scene id for the position.
        ATInterstitial.entryAdScenario(mPlacementId, mSceneId.ifEmpty { AdUtils.getSceneIdForPosition(mPosition) })
        interstitial.show(activity)
    }
}
