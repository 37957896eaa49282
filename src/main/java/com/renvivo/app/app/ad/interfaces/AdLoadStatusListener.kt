/*
 * Every callback does nothing by default, so implementers override only the events they handle.
 */
package com.renvivo.app.app.ad.interfaces

/**
 * 开屏广告的加载与展示状态
 */
interface AdLoadStatusListener {
    fun onAdLoaded() {}
    fun onAdShow() {}
    fun onAdClick() {}
    fun onAdDismiss() {}
    fun onAdLoadTimeout() {}
    fun onNoAdError() {}
}
