/*
 * Builds the video interstitial dialog on the InterstitialDialog base. The ad's first image covers
 * the TextureView until the InterstitialAd reports that playback has started, and it comes back
 * when playback ends. Playback, mute state and landing-page jumps stay in the InterstitialAd, and
 * the dialog only wires its views to it.
 */
package com.renvivo.app.app.ad.huichuan.view

import android.app.Activity
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import com.renvivo.app.R
import com.renvivo.app.app.ad.huichuan.ad.InterstitialAd
import com.renvivo.app.app.ad.huichuan.model.Ad
import com.renvivo.app.app.ad.huichuan.model.ClickElement
import com.renvivo.app.app.ad.huichuan.utils.ImageLoader

/**
 * 汇川视频插屏：封面图先显示，视频开始后隐藏，播完再显示
 */
class VideoInterstitialDialog(activity: Activity, ad: Ad, interstitialAd: InterstitialAd) :
    InterstitialDialog(activity, R.layout.hc_ad_interstitial_video_dialog, interstitialAd) {

    init {
        val ivPic = findViewById<ImageView>(R.id.ivPic)
        val ivSound = findViewById<ImageView>(R.id.ivSound)
        ImageLoader.loadImage(ad.adContent.firstImg, ivPic, {}, {})
        interstitialAd.initTextureView(findViewById<TextureView>(R.id.textureView), ad, true, true,
            onStart = { ivPic.visibility = View.GONE },
            onEnd = { ivPic.visibility = View.VISIBLE })
        ivPic.setOnClickListener { interstitialAd.jumpToLandingPage(false, ClickElement.VIDEO) }
        ivSound.setOnClickListener {
            interstitialAd.setVideoMute(!interstitialAd.isMute)
            // Reads isMute back after the toggle, so the icon shows the ad's own state.
            ivSound.setImageResource(if (interstitialAd.isMute) R.drawable.sound_off else R.drawable.sound_on)
        }
    }
}
