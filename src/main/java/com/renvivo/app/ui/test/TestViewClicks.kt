package com.renvivo.app.ui.test

import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdPlatform
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import com.renvivo.app.app.ad.utils.RewardVideoAdUtils
import com.renvivo.app.app.ext.showSuccessBigToast
import com.renvivo.app.app.weight.popu.floatingball.LotteryRewardWindow
import com.renvivo.base.ext.lifecycle.KtxActivityManger

// The Compose test view's buttons: the withdrawal window, and a reward video through each ad platform.

fun openWithdrawalPage() = LotteryRewardWindow(KtxActivityManger.currentActivity, 2, "1000").show()

fun testGromoreAd() = testRewardVideo(AdPlatform.GROMORE)

fun testGromoreNewAd() = testRewardVideo(AdPlatform.GROMORE)

fun testPangleAd() = testRewardVideo(AdPlatform.TOPON)

fun testKuaishouAd() = testRewardVideo(AdPlatform.TOPON)

fun testYouLiangHuiAd() = testRewardVideo(AdPlatform.TOPON)

fun testBaiduAd() = testRewardVideo(AdPlatform.TOPON)

fun testZhangYuAd() = testRewardVideo(AdPlatform.TOPON)

fun testUbixAd() = testRewardVideo(AdPlatform.TOPON)

fun testBeiZiAd() = testRewardVideo(AdPlatform.TOPON)

private fun testRewardVideo(platform: AdPlatform) {
    AdConfig.adPlatform = platform
    RewardVideoAdUtils.showAd(AdSceneType.UNUSED, object : RewardVideoListener {
        override fun onReward() = showSuccessBigToast("奖励发放(广告看完了)")
    })
}
