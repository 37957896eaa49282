/*
 * Loads and plays TopOn reward videos for mPlacementId and passes the outcome to mAdCallback, a
 * RewardVideoListener. preloadAds only fills the cache. request registers an extended listener,
 * then shows a cached ad at once or loads one and shows it on arrival. isRewardVerify becomes true
 * at the first reward and is handed to onAdClose both on a normal close and on a playback failure,
 * so the caller decides whether to grant anything.
 */
package com.renvivo.app.app.ad.topon

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.ad.base.BaseRewardVideoLoader
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.ext.lifecycle.KtxActivityManger

/**
 * TopOn 激励视频：request 加载后立即播放；关闭时带上是否已发放奖励
 */
class ToponRewardVideoLoader : BaseRewardVideoLoader() {
    private val TAG = AdUtils.TAG + "-ToponRewardVideoLoader"

    private var isRewardVerify = false

    private val activity: Activity?
        get() = mRefActivity?.get() ?: KtxActivityManger.getCurrentActivity()

    override fun preloadAds(position: Int) {
        setPosition(position)
        if (mPlacementId.isEmpty()) setPlacementId(AdUtils.getSpaceIdForPosition(position))
        val activity = activity ?: return
        // Loads only when no ad is ready yet; the ATRewardVideoAd made here is not kept.
        ATRewardVideoAd(activity, mPlacementId).takeUnless { it.isAdReady }?.load()
    }

    override fun request() {
        val activity = activity
        if (activity == null) {
            mAdCallback?.onAdLoadFailed()
            return
        }
        reportRequested(AdType.REWARD_VIDEO)
        val rewardVideoAd = ATRewardVideoAd(activity, mPlacementId)
        rewardVideoAd.setAdListener(object : ATRewardVideoExListener {
            override fun onRewardedVideoAdLoaded() {
                mAdCallback?.onAdLoaded()
                show(rewardVideoAd, activity)
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {
                ALog.eToFile(TAG, "onRewardedVideoAdFailed: ${adError?.fullErrorInfo}")
                mAdCallback?.onAdLoadFailed()
            }

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
                adInfo = atAdInfo
                reportShowed(AdType.REWARD_VIDEO)
            }

            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {}

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {
                ALog.eToFile(TAG, "onRewardedVideoAdPlayFailed: ${adError?.fullErrorInfo}")
                // A failed playback ends like a close and carries whatever reward state was
                // reached, but it is not reported as closed.
                mAdCallback?.onAdClose(isRewardVerify, atAdInfo)
            }

            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
                reportClosed(AdType.REWARD_VIDEO)
                mAdCallback?.onAdClose(isRewardVerify, atAdInfo)
            }

            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
                reportClicked(AdType.REWARD_VIDEO)
            }

            override fun onReward(atAdInfo: ATAdInfo?) {
                isRewardVerify = true
                // false marks the first reward; onAgainReward passes true and leaves
                // isRewardVerify as it is.
                mAdCallback?.onRewardVerify(false)
            }

            override fun onDeeplinkCallback(atAdInfo: ATAdInfo?, isSuccess: Boolean) {}

            override fun onDownloadConfirm(context: Context?, atAdInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {}

            override fun onRewardedVideoAdAgainPlayStart(atAdInfo: ATAdInfo?) {}

            override fun onRewardedVideoAdAgainPlayEnd(atAdInfo: ATAdInfo?) {}

            override fun onRewardedVideoAdAgainPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {}

            override fun onRewardedVideoAdAgainPlayClicked(atAdInfo: ATAdInfo?) {}

            override fun onAgainReward(atAdInfo: ATAdInfo?) {
                // The repeat-play reward reaches the listener only through onRewardVerify(true);
                // the other again-play events do nothing.
                mAdCallback?.onRewardVerify(true)
            }
        })
        // A ready ad skips the load but still calls onAdLoaded before show, matching the order in
        // onRewardedVideoAdLoaded.
        if (rewardVideoAd.isAdReady) {
            mAdCallback?.onAdLoaded()
            show(rewardVideoAd, activity)
        } else {
            rewardVideoAd.load()
        }
    }

    private fun show(rewardVideoAd: ATRewardVideoAd, activity: Activity) {
        // The same scenario id is used to enter the scenario and in the show call; it is the
        // position's id when mSceneId is empty.
        val scenarioId = mSceneId.ifEmpty { AdUtils.getSceneIdForPosition(mPosition) }
        ATRewardVideoAd.entryAdScenario(mPlacementId, scenarioId)
        rewardVideoAd.show(activity, scenarioId)
    }
}
