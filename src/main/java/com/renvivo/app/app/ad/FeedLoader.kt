/*
 * Builds feed ad loaders for the platform chosen in AdConfig and starts their requests. loadAd
 * finds the ad space for a position, and loadAdLoad sets up a new loader with that space's ids and
 * wraps the caller's listener. The wrapper puts the first returned view into the given container
 * and empties and hides the container on close. Every event still reaches the optional listener.
 * Each call builds a new loader, so calls share no state here.
 */
package com.renvivo.app.app.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.base.BaseAdLoader
import com.renvivo.app.app.ad.base.BaseFeedLoader
import com.renvivo.app.app.ad.gromore.GroMoreFeedLoader
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.ad.topon.ToponFeedLoader
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.base.ext.view.setGone

object FeedLoader {

    /**
     * Only GROMORE gets the GroMore implementation; every other AdPlatform value falls back to
     * Topon.
     */
    fun create(): BaseFeedLoader {
        val adPlatform = AdConfig.adPlatform
        return when (adPlatform) {
            AdPlatform.GROMORE -> GroMoreFeedLoader()
            else -> ToponFeedLoader()
        }

    }

    /**
     * The activity is passed on as given, so a null here reaches the loader as null instead of
     * being replaced by the current activity.
     */
    fun preLoadAds(activity: Activity? = null, position: Int) {
        create().setActivity(activity).preloadAds(position)
    }

    private fun loadAdLoad(
        activity: Activity?,
        width: Int,
        type: AdSceneType?,
        adLayout: ViewGroup,
        callback: InformationFlowListener?,
        placementId: String,
        sceneId: String,
        position: Int
    ): BaseFeedLoader {
        // When no activity is supplied, the foreground activity from KtxActivityManger is used;
        // the setter chain ends in a BaseFeedLoader that is then requested.
        val loader = create()
                .setActivity(activity ?: KtxActivityManger.getCurrentActivity())
                .setPlacementId(placementId)
                .setSceneId(sceneId)
                .setPosition(position)
                .setAdWidth(width)
                .setSceneType(type)
                .setAdCallback(object : InformationFlowListener {
                    override fun onAdLoaded(adViews: List<View>?) {
                        // Only the first view is shown; if two views arrive, only adViews[0] lands
                        // in the container. Removing old views first keeps a reload from stacking
                        // ads, and the caller is told even when the list is null or empty.
                        if (!adViews.isNullOrEmpty()) {
                            adLayout.removeAllViews()
                            adLayout.visibility = View.VISIBLE
                            adLayout.addView(adViews[0])
                        }
                        callback?.onAdLoaded(adViews)
                    }

                    // The container is cleared and hidden before the caller hears of the close, so
                    // the caller sees the final layout state.
                    override fun onAdClosed() {
                        adLayout.removeAllViews()
                        adLayout.setGone()
                        callback?.onAdClosed()
                    }

                    override fun onAdClicked() {
                        callback?.onAdClicked()
                    }

                    override fun onAdFailedLoad() {
                        callback?.onAdFailedLoad()
                    }

                    override fun onAdShowed(adLoader: BaseAdLoader<*>) {
                        callback?.onAdShowed(adLoader)
                    }

                    override fun onAdDestroy() {
                        callback?.onAdDestroy()
                    }
                })
        // The request starts only after the callback is set, so no event is emitted without a
        // listener; the loader is returned to the caller.
        loader.request()
        return loader
    }

    fun loadAd(
        activity: Activity?, position: Int,
        adLayout: ViewGroup,
        adSceneType: AdSceneType? = null,
        width: Int = 0,
        callback: InformationFlowListener? = null
    ): BaseFeedLoader? {
        // Without a scene type the space comes from checkAdSpace, with one from
        // getAdRuleForPosition; either may return null, and then no loader is built.
        val loader = if (adSceneType == null) {
            AdUtils.checkAdSpace(position)?.let { space ->
                loadAdLoad(
                    activity,
                    width,
                    adSceneType,
                    adLayout,
                    callback,
                    space.spaceId,
                    space.sceneId,
                    position
                )
            }
        } else {
            AdUtils.getAdRuleForPosition(position)?.let { space ->
                loadAdLoad(
                    activity,
                    width,
                    adSceneType,
                    adLayout,
                    callback,
                    space.spaceId,
                    space.sceneId,
                    position
                )
            }

        }
        // No ad space for this position: report the failure to the caller
        if (loader == null) {
            callback?.onAdFailedLoad()
        }
        return loader
    }
}
