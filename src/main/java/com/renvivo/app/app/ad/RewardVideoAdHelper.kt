/*
 * Loads and shows one TopOn rewarded video for an activity, and passes the SDK's load-failure,
 * close and reward events to a RewardVideoListener. Callers chain the setters and then call
 * build(). The space id, scenario id and position are read only inside build(), while the listener
 * is read each time a callback fires. A small loading dialog is shown while the ad loads and is
 * dismissed when the load succeeds or fails. The isShow flag keeps each helper to a single show,
 * even though playback starts a reload. destroy() detaches the SDK listeners and drops the ad
 * object.
 */
package com.renvivo.app.app.ad

import android.app.Activity
import android.content.Context
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.ext.dismissSmallLoadingDialog
import com.renvivo.app.app.ext.showSmallLoadingDialog
import com.renvivo.app.app.utils.log.ALog
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import java.lang.ref.WeakReference

class RewardVideoAdHelper(activity: Activity) {
    private val TAG = AdUtils.TAG + "-RewardVideoAdHelper"

    /**
     * Held weakly so the helper does not keep the activity alive. get() can return null once the
     * activity is gone, and that value is passed as it is to the dialog, constructor and show
     * calls.
     */
    private val mRefActivity = WeakReference(activity)
    private var mSpaceId = ""
    private var mScenarioId: String? = null
    private var mPosition = 0
    /**
     * Set once a show has been started. From then on, later loads only fill the cache, and load
     * failures are no longer reported to the listener.
     */
    private var isShow = false
    private var mRewardVideoListener: RewardVideoListener? = null

    //---------------------TopOn激励视频

    private var mAtRewardVideoAd: ATRewardVideoAd? = null

    /**
     * Used only when no non-empty scenario id was set, as the input to
     * AdUtils.getSceneIdForPosition.
     */
    fun setPosition(position: Int): RewardVideoAdHelper {
        mPosition = position
        return this
    }

    fun setSpaceId(spaceId: String): RewardVideoAdHelper {
        mSpaceId = spaceId
        return this
    }

    fun setScenarioId(scenarioId: String): RewardVideoAdHelper {
        mScenarioId = scenarioId
        return this
    }

    fun setRewardVideoListener(listener: RewardVideoListener): RewardVideoAdHelper {
        mRewardVideoListener = listener
        return this
    }

    /**
     * Loading starts right away, so every setter except the listener must be called before this.
     */
    fun build(): RewardVideoAdHelper {
        loadTopOnAd()
        return this
    }

    /**
     * Call this when the host is finished with the helper, so the SDK ad stops holding the
     * listener.
     */
    fun destroy() {
        releaseTopOn()
    }

    /**
     ************************************************** TopOn **************************************************
     */
    private fun releaseTopOn() {
        // The anonymous listener captures this helper, so clearing it breaks the link from the SDK
        // object back to the helper and its activity.
        mAtRewardVideoAd?.setAdListener(null)
        mAtRewardVideoAd?.setAdDownloadListener(null)
        mAtRewardVideoAd?.setAdSourceStatusListener(null)
        mAtRewardVideoAd = null
    }

    private fun loadTopOnAd() {
        ALog.dToFile(TAG, "-------------加载激励视频广告")
        mRefActivity.get().showSmallLoadingDialog()
        // An explicit non-empty value wins. If mScenarioId is null or "" and the position is 3,
        // the id comes from getSceneIdForPosition(3). The result is captured once and used by
        // every show below.
        val scenarioId = mScenarioId.takeIf { !it.isNullOrEmpty() }
            ?: AdUtils.getSceneIdForPosition(mPosition)
        mAtRewardVideoAd = ATRewardVideoAd(mRefActivity.get(), mSpaceId)
        mAtRewardVideoAd!!.setAdListener(object : ATRewardVideoExListener {
            /**
             * @desc 激励视频广告缓存成功回调.
             */
            override fun onRewardedVideoAdLoaded() {
                ALog.dToFile(TAG, "topon onRewardedVideoAdLoaded")
                dismissSmallLoadingDialog()
                // Only the first successful cache triggers a show. The reload started in
                // onRewardedVideoAdPlayStart also ends here, but it finds isShow already true.
                if (!isShow) {
                    isShow = true
                    mAtRewardVideoAd?.show(mRefActivity.get(), scenarioId)
                }
            }

            /**
             * @desc 激励视频广告缓存失败回调.
             */
            override fun onRewardedVideoAdFailed(atEerror: AdError?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdFailed error: $atEerror")
                // The loading dialog is dismissed here. If nothing has been shown yet, the
                // listener is told the load failed.
                dismissSmallLoadingDialog()
                // A failure of the reload after a show is only logged, so the listener does not
                // get a load failure for an ad it is already watching.
                if (!isShow) {
                    mRewardVideoListener?.onAdLoadFailed()
                }
            }

            /**
             * @desc 激励视频广告播放开始回调.
             */
            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdPlayStart")
                // Preloads the next ad while this one plays. Because isShow is already true, this
                // helper will not show it.
                mAtRewardVideoAd?.load()
            }

            /**
             * @desc 激励视频广告的播放结束.
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdPlayEnd")
            }

            /**
             * @desc 激励视频广告的播放失败.
             * @param atEerror
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onRewardedVideoAdPlayFailed(atEerror: AdError?, atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdPlayFailed error: $atEerror")
                // A playback failure is reported as a close, so callers handle both outcomes with
                // the same end-of-ad path.
                mRewardVideoListener?.onAdClose()
            }

            /**
             * @desc 激励视频广告的关闭回调.
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdClosed")
                mRewardVideoListener?.onAdClose()
            }

            /**
             * @desc 激励视频广告的点击回调.
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdPlayClicked")
            }

            /**
             * @desc 激励视频广告的播放完成给予奖励的回调.
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onReward(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onReward")
                // false marks the reward for the first playback. onAgainReward passes true for the
                // repeat playback.
                mRewardVideoListener?.onRewardVerify(false)
            }

            /**
             * @desc 激励视频广告的deeplink回调.
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onDeeplinkCallback(atAdInfo: ATAdInfo?, isSuccess: Boolean) {
                ALog.dToFile(TAG, "topon onDeeplinkCallback isSuccess: $isSuccess")
            }

            /**
             * @desc APP下载确认弹窗的回调.
             * @param atAdInfo 广告对应的placementId和网络信息对象.
             */
            override fun onDownloadConfirm(
                context: Context?,
                atAdInfo: ATAdInfo?,
                netInfo: ATNetworkConfirmInfo?
            ) {
                ALog.dToFile(TAG, "topon onDownloadConfirm")
            }

            override fun onRewardedVideoAdAgainPlayStart(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdAgainPlayStart")
            }

            override fun onRewardedVideoAdAgainPlayEnd(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdAgainPlayEnd")
            }

            override fun onRewardedVideoAdAgainPlayFailed(
                atEerror: AdError?,
                atAdInfo: ATAdInfo?
            ) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdAgainPlayFailed error: $atEerror")
            }

            override fun onRewardedVideoAdAgainPlayClicked(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onRewardedVideoAdAgainPlayClicked")
            }

            override fun onAgainReward(atAdInfo: ATAdInfo?) {
                ALog.dToFile(TAG, "topon onAgainReward")
                mRewardVideoListener?.onRewardVerify(true)
            }
        })
        // When the SDK already has an ad cached for this space id, it is shown at once without
        // waiting for onRewardedVideoAdLoaded, and isShow is set first so that a later load
        // callback does not show it again.
        if (mAtRewardVideoAd != null && mAtRewardVideoAd!!.isAdReady) {
            isShow = true
            dismissSmallLoadingDialog()
            mAtRewardVideoAd?.show(mRefActivity.get(), scenarioId)
        } else {
            mAtRewardVideoAd?.load()
        }
        // Reached on both branches, after show or load has been started, using the same space and
        // scenario ids as the show calls.
        ATRewardVideoAd.entryAdScenario(mSpaceId, scenarioId)
    }
}
