// Stand-in for BannerAdListener (bwt "JinDong" banner SDK, com.bwt.top): a plain stand-in written from the app's callers.
package com.bwt.top

import com.bwt.top.ad.bean.AdInfo
import com.bwt.top.exception.AdError

abstract class BannerAdListener {
    abstract fun onAdReceive(adInfo: AdInfo?)

    abstract fun onAdExpose(adInfo: AdInfo?)

    abstract fun onAdClick(adInfo: AdInfo?)

    abstract fun onAdClose(adInfo: AdInfo?)

    abstract fun onAdFailed(adError: AdError?)
}
