/*
 * Builds reward video loaders for the configured ad platform, preloads them and requests them. It
 * follows the interstitial pattern: a scene-type overload maps to a REWARD_VIDEO position, and the
 * position overload resolves the space and requests a configured loader. Preloading differs
 * because it also resolves the ad space first, sets the ids and scene on the loader, and does
 * nothing when no space exists.
 */
package com.renvivo.app.app.ad

import android.app.Activity
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.ad.base.BaseRewardVideoLoader
import com.renvivo.app.app.ad.gromore.GroMoreRewardVideoLoader
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.ad.topon.ToponRewardVideoLoader
import com.renvivo.base.ext.lifecycle.KtxActivityManger

object RewardVideoLoader {

    fun create(): BaseRewardVideoLoader {
        val adPlatform = AdConfig.adPlatform
        return when (adPlatform) {
            AdPlatform.GROMORE -> GroMoreRewardVideoLoader()
           else -> ToponRewardVideoLoader()
        }
    }

    fun preLoadAds(activity: Activity? = null,position: Int,adSceneType: AdSceneType? = null) {
        // A null from checkAdSpace skips preloading entirely. The loader's position comes from the
        // space record, while preloadAds gets the caller's position argument.
        AdUtils.checkAdSpace(position)?.let {
            create().setActivity(activity?:KtxActivityManger.getCurrentActivity())
                .setPlacementId(it.spaceId)
                .setSceneId(it.sceneId)
                .setPosition(it.position)
                .setSceneType(adSceneType)
                .preloadAds(position)
        }
    }

    fun loadAd(
        activity: Activity? = null,
        adSceneType: AdSceneType,
        callback: RewardVideoListener? = null
    ): BaseRewardVideoLoader? {
        // Maps the scene to its reward video position, which always selects the
        // getAdRuleForPosition branch below.
        return loadAd(
            activity,
            adSceneType.getPosition(AdType.REWARD_VIDEO),
            adSceneType,
            callback
        )
    }

    private fun loadAdLoad(activity: Activity?,type: AdSceneType?, listener: RewardVideoListener?, placementId:String,
                           sceneId: String, position:Int): BaseRewardVideoLoader {
        // The listener is attached through setAdCallback before request starts the load.
        val loader = create()
            .setActivity(activity?:KtxActivityManger.getCurrentActivity())
            .setPlacementId(placementId)
            .setSceneId(sceneId)
            .setPosition(position)
            .setSceneType(type)
            .setAdCallback(listener)
        loader.request()
        return loader
    }

    fun loadAd(
        activity: Activity? = null, position: Int,
        adSceneType: AdSceneType? = null,
        callback: RewardVideoListener? = null
    ): BaseRewardVideoLoader? {
        // No scene type means a checkAdSpace lookup, otherwise getAdRuleForPosition; a null result
        // returns null without calling the listener.
        if (adSceneType == null) {
            return AdUtils.checkAdSpace(position)?.let { space ->
                loadAdLoad(activity,adSceneType, callback, space.spaceId, space.sceneId, position)
            }
        } else {
            return AdUtils.getAdRuleForPosition(position)?.let { space ->
                loadAdLoad(activity,adSceneType, callback, space.spaceId, space.sceneId, position)
            }

        }
    }

}
