/*
 * A request needs both the activity from the weak reference and mAdContainer; if either is
 * missing, the callback hears onNoAdError and nothing is reported. Otherwise the SplashAdHelper
 * that is built is kept in helper with the position, placement and container. Its show, click and
 * dismiss events are reported under AdType.SPLASH before being forwarded, and release destroys it.
 */
package com.renvivo.app.app.ad.topon

import com.renvivo.app.app.ad.SplashAdHelper
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.ad.base.BaseSplashLoader
import com.renvivo.app.app.ad.interfaces.AdLoadStatusListener

/**
 * TopOn 开屏：加载与展示交给 SplashAdHelper，这里上报行为并转给回调
 */
class ToponSplashLoader : BaseSplashLoader() {
    private var helper: SplashAdHelper? = null

    override fun request() {
        // Unlike the other TopOn loaders, there is no fallback to the current activity; the splash
        // uses only the activity it was given.
        val activity = mRefActivity?.get()
        val container = mAdContainer
        if (activity == null || container == null) {
            mAdCallback?.onNoAdError()
            return
        }
        reportRequested(AdType.SPLASH)
        helper = SplashAdHelper(activity)
            .setPosition(mPosition)
            .setSpaceId(mPlacementId)
            .setAdContainer(container)
            .setLoadStatusListener(object : AdLoadStatusListener {
                override fun onAdLoaded() { mAdCallback?.onAdLoaded() }
                override fun onAdShow() {
                    reportShowed(AdType.SPLASH)
                    mAdCallback?.onAdShow()
                }
                override fun onAdClick() {
                    reportClicked(AdType.SPLASH)
                    mAdCallback?.onAdClick()
                }
                override fun onAdDismiss() {
                    reportClosed(AdType.SPLASH)
                    mAdCallback?.onAdDismiss()
                }
                override fun onAdLoadTimeout() { mAdCallback?.onAdLoadTimeout() }
                override fun onNoAdError() { mAdCallback?.onNoAdError() }
            })
            .build()
    }

    override fun release() {
        helper?.destroy()
        helper = null
    }
}
