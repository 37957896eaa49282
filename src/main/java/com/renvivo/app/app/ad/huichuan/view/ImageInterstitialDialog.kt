/*
 * Shows a HuiChuan interstitial made of a single image, built on the shared dialog behaviour of
 * InterstitialDialog.
 */
package com.renvivo.app.app.ad.huichuan.view

import android.app.Activity
import android.widget.ImageView
import com.renvivo.app.R
import com.renvivo.app.app.ad.huichuan.ad.InterstitialAd
import com.renvivo.app.app.ad.huichuan.model.Ad
import com.renvivo.app.app.ad.huichuan.model.ClickElement
import com.renvivo.app.app.ad.huichuan.utils.ImageLoader

/**
 * 汇川图片插屏
 */
class ImageInterstitialDialog(activity: Activity, ad: Ad, interstitialAd: InterstitialAd) :
    InterstitialDialog(activity, R.layout.hc_ad_interstitial_image_dialog, interstitialAd) {

    init {
        // The parent init has already set the content view, so this lookup finds ivPic.
        val ivPic = findViewById<ImageView>(R.id.ivPic)
        // The callbacks are empty, so a failed image leaves the view blank and no error is
        // reported.
        ImageLoader.loadImage(ad.adContent.firstImg, ivPic, {}, {})
        ivPic.setOnClickListener { interstitialAd.jumpToLandingPage(false, ClickElement.IMAGE) }
    }
}
