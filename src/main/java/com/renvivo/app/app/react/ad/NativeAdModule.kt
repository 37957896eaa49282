/*
 * Gives React Native JS one method, under the module name NativeAdMethods, that loads an
 * interstitial ad through InterstitialAdHelper with the best activity it can find.
 */
package com.renvivo.app.app.react.ad

import com.renvivo.app.app.ad.InterstitialAdHelper
import com.blankj.utilcode.util.ActivityUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class NativeAdModule(val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return "NativeAdMethods"
    }

    @ReactMethod
    fun requestInterstitialAds() {
        InterstitialAdHelper.load(getActivity(), true)
    }

    /**
     * The result may still be null when ActivityUtils finds no top activity either.
     */
    private fun getActivity() = currentActivity ?: ActivityUtils.getTopActivity()
}
