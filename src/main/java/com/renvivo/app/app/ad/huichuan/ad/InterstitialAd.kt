/*
 * Loads an interstitial ad through BaseAd, fetches its first image before reporting it loaded, and
 * then shows it in a video or image dialog chosen by the ad's style. Call loadAd before show,
 * because show fails through showAdFailedByParams while adResponse is still null. Load and show
 * outcomes are recorded through BaseAd's success and failure helpers.
 */
package com.renvivo.app.app.ad.huichuan.ad

import android.app.Activity
import android.content.Context
import com.renvivo.app.app.ad.huichuan.interfaces.InterstitialAdListener
import com.renvivo.app.app.ad.huichuan.model.Ad
import com.renvivo.app.app.ad.huichuan.utils.ImageLoader
import com.renvivo.app.app.ad.huichuan.view.ImageInterstitialDialog
import com.renvivo.app.app.ad.huichuan.view.VideoInterstitialDialog
import com.renvivo.app.app.utils.log.ALog

class InterstitialAd(
        context: Context,
        slotId: String,
        shakeEnable: Boolean,
        shakeSensitivity: Int,
        internal val adListener: InterstitialAdListener
) : BaseAd(context, slotId, shakeEnable, shakeSensitivity, adListener) {
    init {
        ALog.dToFile("HuiChuan", " request InterstitialAd slotId:$slotId shakeEnable: $shakeEnable shakeSensitivity: $shakeSensitivity")
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        // preloadMediaSource is passed as the callback that receives the fetched Ad.
        loadAd(null, null, 30000L, ::preloadMediaSource)
    }

    private fun preloadMediaSource(ad: Ad) {
        val style = ad.adStyle
        ALog.dToFile("HuiChuan", "preloadMediaSource style: $style, adContent: ${ad.adContent}")

        if (ad.adContent.hasImageOrVideo()) {
            // Only the first image is fetched, even for video content, and success is recorded
            // before the listener gets onAdLoaded.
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

    /**
     * 展示广告
     * @param activity 用于展示全屏广告 若为空 则展示失败
     */
    fun show(activity: Activity?) {
        // Error code 100 marks a missing activity.
        if (activity == null) {
            showAdFailed(100, "activity can't be null")
            return
        }
        // adResponse is copied to a local so that the null check smart-casts, and video style is
        // tested before image style.
        val ad = adResponse
        if (ad != null) {
            if (ad.isVideoStyle) {
                VideoInterstitialDialog(activity, ad, this).show()
                showAdSuccess()
            } else if (ad.isImageStyle) {
                ImageInterstitialDialog(activity, ad, this).show()
                showAdSuccess()
            } else {
                showAdFailedByStyle(ad.adStyle)
            }
        } else {
            showAdFailedByParams()
        }
    }

    override fun onShake() {
        ALog.dToFile("HuiChuan", "onShake")
        // The shake is passed on only when a shake listener has been set.
        shakeListener?.onShake()
    }
}
