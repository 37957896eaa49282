/*
 * Callbacks from HuiChuan ads. Every method has an empty default, so an implementer overrides only
 * the events it needs; each ad type has its own sub-interface.
 */
package com.renvivo.app.app.ad.huichuan.interfaces

/**
 * 汇川广告的回调，各广告类型共用；加载失败、展示失败带错误码与原因
 */
interface AdListener {
    fun onAdLoaded() {}
    fun onAdLoadFailed(code: Int, msg: String) {}
    fun onAdShow() {}
    fun onAdShowFailed(code: Int, msg: String) {}
    fun onAdClicked() {}
    fun onAdClosed() {}
}

interface InterstitialAdListener : AdListener

interface SplashAdListener : AdListener

interface RewardVideoAdListener : AdListener {
    /** 观看满时长，可发放奖励 */
    fun onRewardVerify() {}
    fun onVideoComplete() {}
}
