/*
 * Interstitial callbacks, each empty by default; implementers override what they need.
 */
package com.renvivo.app.app.ad.interfaces

interface InterstitialListener {
    fun onAdLoaded() {}
    fun onAdLoadFailed() {}
    fun onAdShow() {}
    fun onAdClicked() {}
    fun onAdClose() {}
}
