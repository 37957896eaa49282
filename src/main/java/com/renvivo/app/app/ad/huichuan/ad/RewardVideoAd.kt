/*
 * Loads a reward video ad through BaseAd, fetches its first image, and shows the ad by launching
 * RewardVideoActivity. Unlike the interstitial, show decides by whether the content has an image
 * or video, not by ad style. Call loadAd before show, because show fails while adResponse is null.
 */
package com.renvivo.app.app.ad.huichuan.ad

import android.app.Activity
import android.content.Context
import com.renvivo.app.app.ad.huichuan.interfaces.RewardVideoAdListener
import com.renvivo.app.app.ad.huichuan.model.Ad
import com.renvivo.app.app.ad.huichuan.utils.ImageLoader
import com.renvivo.app.app.ad.huichuan.view.RewardVideoActivity
import com.renvivo.app.app.utils.log.ALog

class RewardVideoAd(
        context: Context,
        slotId: String,
        shakeEnable: Boolean,
        shakeSensitivity: Int,
        internal val adListener: RewardVideoAdListener
) : BaseAd(context, slotId, shakeEnable, shakeSensitivity, adListener) {
    init {
        ALog.dToFile("HuiChuan", " request RewardVideoAd slotId:$slotId shakeEnable:$shakeEnable shakeSensitivity:$shakeSensitivity")
    }

    fun loadAd() {
        // preloadMediaSource receives the fetched Ad and reports success only after the first
        // image loads.
        loadAd(null, null, 30000L, ::preloadMediaSource)
    }

    private fun preloadMediaSource(ad: Ad) {
        val style = ad.adStyle
        ALog.dToFile("HuiChuan", "preloadMediaSource style: $style, adContent: ${ad.adContent}")

        // Content with neither an image nor a video fails by style and downloads nothing.
        if (ad.adContent.hasImageOrVideo()) {
            ImageLoader.loadImage(ad.adContent.firstImg, {
                loadAdSuccess()
                adListener.onAdLoaded()
            }, {
                loadAdFailedByImg()
            })
        } else {
            loadAdFailedByStyle(style)
        }
    }

    fun show(activity: Activity?) {
        if (activity == null) {
            // Code 100 marks a missing activity. The activity is only checked for null, because
            // the screen is started from the ad's own context.
            showAdFailed(100, "activity can't be null")
            return
        }
        val ad = adResponse
        if (ad != null) {
            if (ad.adContent.hasImageOrVideo()) {
                // showAdSuccess is called as soon as start returns.
                RewardVideoActivity.start(context, this)
                showAdSuccess()
            } else {
                showAdFailedByStyle(ad.adStyle)
            }
        } else {
            showAdFailedByParams()
        }
    }

}
