/*
 * Places banner ads into a caller's container view. loadAd looks up an ad rule for the position.
 * load then builds a platform loader from that rule's space and scene ids and wraps the caller's
 * listener, so the container is filled on load and cleared and hidden on close, before it starts
 * the request. retryLoad runs a reload function supplied by the caller 30 seconds later on the UI
 * thread, but skips it if the activity is no longer alive.
 */
package com.renvivo.app.app.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.base.BaseBannerLoader
import com.renvivo.app.app.ad.interfaces.BannerListener
import com.renvivo.app.app.ad.topon.ToponBannerLoader
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.ad.AdRule
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils

object BannerLoader {
    private val tag = "AdUtils-BannerLoader"

    fun create(): BaseBannerLoader{
        // Every platform value, GROMORE included, produces a ToponBannerLoader.
        return when(AdConfig.adPlatform){
            AdPlatform.GROMORE -> ToponBannerLoader()
            else -> ToponBannerLoader()
        }
    }


    private fun load(
        activity: Activity?,
        sceneType: AdSceneType?,
        adContainer: ViewGroup,
        callback: BannerListener?,
        placementId: String,
        sceneId: String,
        position: Int
    ): BaseBannerLoader {
        // A null activity falls back to the current activity from KtxActivityManger, and the
        // wrapping callback is attached before request() is called.
        val loader = create()
            .setActivity(activity ?: KtxActivityManger.getCurrentActivity())
            .setPlacementId(placementId)
            .setSceneId(sceneId)
            .setPosition(position)
            .setSceneType(sceneType)
            .setAdCallback(object : BannerListener{
                override fun onAdLoaded(adView: View) {
                    // The view is added only when the container is empty, so a view that arrives
                    // while another is showing is not attached, though the caller's onAdLoaded
                    // still receives it.
                    if (adContainer.childCount == 0) {
                        adContainer.visibility = View.VISIBLE
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                    }
                    callback?.onAdLoaded(adView)
                }

                override fun onAdFailedLoad() {
                    callback?.onAdFailedLoad()
                }

                override fun onAdShowed() {
                    callback?.onAdShowed()
                }

                override fun onAdAutoRefreshed() {
                    callback?.onAdAutoRefreshed()
                }

                override fun onAdClicked() {
                    callback?.onAdClicked()
                }

                override fun onAdClosed() {
                    // Closing empties and hides the container, which leaves it empty again so the
                    // next onAdLoaded can attach its view.
                    adContainer.removeAllViews()
                    adContainer.visibility = View.GONE

                    callback?.onAdClosed()
                }
            })
        loader.request()
        return loader

    }

    //加载广告
    fun loadAd(
        activity: Activity?,
        adContainer: ViewGroup,
        position: Int,
        adSceneType: AdSceneType? = null,
        callback: BannerListener? = null
    ): BaseBannerLoader? {
        // Without a scene type the rule comes from checkAdSpace, and with one it comes from
        // getAdRuleForPosition. A null rule means no loader is built and null is returned.
        return if (adSceneType == null) {
            val adRule = AdUtils.checkAdSpace(position)
            if (adRule != null) {
                load(activity, adSceneType, adContainer, callback, adRule.spaceId, adRule.sceneId, position)
            }else{
                null
            }
        }else{
            val adRule = AdUtils.getAdRuleForPosition(position)
            if (adRule != null) {
                load(activity, adSceneType, adContainer, callback, adRule.spaceId, adRule.sceneId, position)
            }else{
                null
            }
        }
    }

    fun retryLoad(activity: AppCompatActivity?,reloadAdFunction: () -> Unit){
        if (!ActivityUtils.isActivityAlive(activity)) {
            ALog.eToFile(
                tag,
                "retryLoad activity已销毁. activity: ${activity?.javaClass?.simpleName}, isFinishing: ${activity?.isFinishing}, isDestroyed: ${activity?.isDestroyed}"
            )
            return
        }
        // The alive check is repeated inside the delayed task because the activity can be
        // destroyed during the 30 * 1000 ms wait.
        ThreadUtils.runOnUiThreadDelayed({
            if (!ActivityUtils.isActivityAlive(activity)) {
                ALog.eToFile(
                    tag,
                    "retryLoad activity已销毁. activity: ${activity?.javaClass?.simpleName}, isFinishing: ${activity?.isFinishing}, isDestroyed: ${activity?.isDestroyed}"
                )
                return@runOnUiThreadDelayed
            }
            reloadAdFunction.invoke()

        }, 30 * 1000)
    }
}
