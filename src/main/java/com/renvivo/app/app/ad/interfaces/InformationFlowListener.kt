/*
 * Each default forwards to the next, so an implementer that overrides a middle link such as
 * onAdLoaded(View?) ends the chain there unless its override calls the next one. onAdShow(View?)
 * belongs to that load chain and is separate from both onAdShowed forms.
 */
package com.renvivo.app.app.ad.interfaces

import android.view.View
import com.anythink.nativead.api.NativeAd
import com.renvivo.app.app.ad.base.BaseAdLoader

/**
 * 信息流广告回调。加载器只回调列表与带参数的形式，默认实现依次转给各界面重写的简单形式：
 * onAdLoaded(List) -> onAdLoaded(View?) -> onAdLoad(View?) -> onAdShow(View?)，
 * onAdClosed(View?) -> onAdClosed() -> onAdClose()
 */
interface InformationFlowListener {
    /**
     * An empty or null list reaches the single-view forms as null.
     */
    fun onAdLoaded(adViews: List<View>?) {
        onAdLoaded(adViews?.firstOrNull())
    }

    fun onAdLoaded(adView: View?) {
        onAdLoad(adView)
    }

    fun onAdLoad(view: View?) {
        onAdShow(view)
    }

    fun onAdShow(adView: View?) {}

    fun onAdFailedLoad() {}

    fun onAdShowed(nativeAd: NativeAd?) {}

    fun onAdShowed(adLoader: BaseAdLoader<*>) {}

    fun onAdClicked() {}

    fun onAdClosed(view: View?) {
        onAdClosed()
    }

    fun onAdClosed() {
        onAdClose()
    }

    fun onAdClose() {}

    fun onAdDestroy() {}
}
