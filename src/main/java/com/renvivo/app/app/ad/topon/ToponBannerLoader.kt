/*
 * A request needs an activity, taken from the weak reference or else the current one; without it
 * the callback hears a failed load and no request is reported. Otherwise it reports the request
 * and builds a new BannerAdHelper each time. The helper's listener reports show, click and close
 * under AdType.BANNER before passing each event on to mAdCallback.
 */
package com.renvivo.app.app.ad.topon

import android.view.View
import com.renvivo.app.app.ad.BannerAdHelper
import com.renvivo.app.app.ad.base.AdType
import com.renvivo.app.app.ad.base.BaseBannerLoader
import com.renvivo.app.app.ad.interfaces.BannerListener
import com.renvivo.base.ext.lifecycle.KtxActivityManger

/**
 * TopOn 横幅：加载交给 BannerAdHelper，这里上报行为并转给回调
 */
class ToponBannerLoader : BaseBannerLoader() {

    override fun request() {
        val context = mRefActivity?.get() ?: KtxActivityManger.getCurrentActivity()
        if (context == null) {
            mAdCallback?.onAdFailedLoad()
            return
        }
        reportRequested(AdType.BANNER)
        BannerAdHelper(context)
            .setPosId(mPlacementId)
            .setScenarioId(mSceneId)
            .setListener(object : BannerListener {
                override fun onAdLoaded(adView: View) {
                    mAdCallback?.onAdLoaded(adView)
                }

                override fun onAdFailedLoad() {
                    mAdCallback?.onAdFailedLoad()
                }

                override fun onAdShowed() {
                    reportShowed(AdType.BANNER)
                    mAdCallback?.onAdShowed()
                }

                override fun onAdClicked() {
                    reportClicked(AdType.BANNER)
                    mAdCallback?.onAdClicked()
                }

                override fun onAdClosed() {
                    reportClosed(AdType.BANNER)
                    mAdCallback?.onAdClosed()
                }
            })
            .loadAd()
    }

    /**
     * Only clears the callback; the helper is not kept, so it is not destroyed here and its later
     * events simply reach no one.
     */
    override fun release() {
        mAdCallback = null
    }
}
