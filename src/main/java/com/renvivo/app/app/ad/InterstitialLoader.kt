/*
 * Builds interstitial loaders for the configured ad platform and requests them. The scene-type
 * overload turns the scene into a position with getPosition(AdType.INTERSTITIAL) and hands off to
 * the position overload. That overload resolves the ad space, then configures and requests a new
 * loader. The caller's listener is attached directly, with no wrapper. isNotShowing reads a flag
 * held on BaseInterstitialLoader itself rather than on any one instance.
 */
package com.renvivo.app.app.ad

import android.app.Activity
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.ad.base.BaseInterstitialLoader
import com.renvivo.app.app.ad.gromore.GroMoreInterstitialLoader
import com.renvivo.app.app.ad.interfaces.InterstitialListener
import com.renvivo.app.app.ad.topon.ToponInterstitialLoader
import com.renvivo.base.ext.lifecycle.KtxActivityManger

object InterstitialLoader {

    fun create(): BaseInterstitialLoader {
        val adPlatform = AdConfig.adPlatform
        return when (adPlatform) {
            AdPlatform.GROMORE -> GroMoreInterstitialLoader()
            else -> ToponInterstitialLoader()
        }

    }

    /**
     * The flag is read from the class, not from a loader, so it reflects interstitial state across
     * all loaders.
     */
    fun isNotShowing(): Boolean {
        return BaseInterstitialLoader.isNotShowing
    }

    fun preLoadAds(activity: Activity? = null, position: Int) {
        // Unlike the feed preload, a null activity is replaced by the current foreground activity.
        create().setActivity(activity?:KtxActivityManger.getCurrentActivity()).preloadAds(position)
    }

    fun loadAd(
        activity: Activity? = null,
        adSceneType: AdSceneType,
        callback: InterstitialListener? = null
    ): BaseInterstitialLoader? {
        // Converts the scene into its interstitial position, so the call goes down the
        // getAdRuleForPosition branch of the position overload.
        return loadAd(
            activity,
            adSceneType.getPosition(AdType.INTERSTITIAL),
            adSceneType,
            callback
        )
    }

    private fun loadAdLoad(
        activity: Activity?,
        type: AdSceneType?,
        listener: InterstitialListener?,
        placementId: String,
        sceneId: String, position: Int
    ): BaseInterstitialLoader {
        // The listener is set directly via setCallback, and the request fires as soon as
        // configuration is done.
        val loader = create()
            .setActivity(activity?:KtxActivityManger.getCurrentActivity())
            .setPlacementId(placementId)
            .setSceneId(sceneId)
            .setPosition(position)
            .setSceneType(type)
            .setCallback(listener)
        loader.request()
        return loader
    }

    fun loadAd(
        activity: Activity? = null, position: Int,
        adSceneType: AdSceneType? = null,
        callback: InterstitialListener? = null
    ): BaseInterstitialLoader? {
        // When no space is found for the position, null is returned and the listener is not
        // called.
        if (adSceneType == null) {
            return AdUtils.checkAdSpace(position)?.let { space ->
                loadAdLoad(
                    activity,
                    adSceneType,
                    callback,
                    space.spaceId,
                    space.sceneId,
                    position
                )
            }

        } else {
            return AdUtils.getAdRuleForPosition(position)?.let { space ->
                loadAdLoad(
                    activity,
                    adSceneType,
                    callback,
                    space.spaceId,
                    space.sceneId,
                    position
                )
            }

        }
    }

}
