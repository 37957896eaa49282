package com.renvivo.app.app.react.ad

import android.view.Choreographer
import android.view.View
import com.anythink.nativead.api.NativeAd
import com.renvivo.app.app.ad.interfaces.InformationFlowListener

/** Puts the loaded feed ad into its FeedAdView, keeps its size reported and passes the ad's events on. */
class FeedAdViewInformationFlowListener(private val view: FeedAdView) : InformationFlowListener {

    override fun onAdLoaded(adViews: List<View>?) {
        view.removeAllViews()
        adViews?.forEach { view.addView(it) }
        Choreographer.getInstance().postFrameCallback(FeedAdViewFrameCallback(view))
        view.onAdLoaded()
    }

    override fun onAdFailedLoad() = view.onAdFailedLoad()

    override fun onAdShowed(nativeAd: NativeAd?) = view.onAdDidShow()

    override fun onAdClicked() = view.onAdClicked()

    override fun onAdClosed(view: View?) {
        this.view.removeAllViews()
        this.view.onAdClosed()
    }
}
