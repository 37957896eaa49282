package com.renvivo.app.app.ad.base

import com.renvivo.app.app.ad.interfaces.InterstitialListener
import com.renvivo.app.app.ad.interfaces.ReportInterface

abstract class BaseInterstitialLoader : BaseAdLoader<BaseInterstitialLoader>(), ReportInterface {
    protected var mCallback: InterstitialListener? = null

    /** Whether closing the ad offers removing ads with VIP. */
    protected var isShowRemoveAds = true

    fun setCallback(callback: InterstitialListener?): BaseInterstitialLoader {
        mCallback = callback
        return this
    }

    fun setIsShowRemoveAds(isShow: Boolean): BaseInterstitialLoader {
        isShowRemoveAds = isShow
        return this
    }

    abstract fun preloadAds(position: Int)

    abstract fun request()

    companion object {
        /** No interstitial of any loader is on screen. */
        var isNotShowing = true
            internal set
    }
}
