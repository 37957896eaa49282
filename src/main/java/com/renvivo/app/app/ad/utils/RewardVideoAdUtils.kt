package com.renvivo.app.app.ad.utils

import com.renvivo.app.app.ad.RewardVideoLoader
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.ext.dismissSmallLoadingDialog
import com.renvivo.app.app.ext.showSmallLoadingDialog
import com.renvivo.base.ext.lifecycle.KtxActivityManger

object RewardVideoAdUtils {

    /**
     * Plays the reward video of the scene on the current screen, with the loading dialog until
     * it loads; without a rule for the scene's position the callback hears a failed load.
     */
    fun showAd(adSceneType: AdSceneType, callback: RewardVideoListener) {
        val activity = KtxActivityManger.getCurrentActivity()
        activity.showSmallLoadingDialog()
        val listener = object : RewardVideoListener by callback {
            override fun onAdLoaded() {
                dismissSmallLoadingDialog()
                callback.onAdLoaded()
            }

            override fun onAdLoadFailed() {
                dismissSmallLoadingDialog()
                callback.onAdLoadFailed()
            }
        }
        RewardVideoLoader.loadAd(activity, adSceneType, listener) ?: listener.onAdLoadFailed()
    }
}
