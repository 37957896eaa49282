/*
 * Banner callbacks with empty defaults; onAdLoaded carries the banner view to place.
 */
package com.renvivo.app.app.ad.interfaces

import android.view.View

interface BannerListener {
    fun onAdLoaded(adView: View) {}
    fun onAdFailedLoad() {}
    fun onAdShowed() {}
    fun onAdAutoRefreshed() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
}
