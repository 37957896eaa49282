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

fun testViewClick1() = LotteryRewardWindow(KtxActivityManger.currentActivity, 2, "1000").show()

fun testViewClick2() = testRewardVideo(AdPlatform.GROMORE)

fun testViewClick3() = testRewardVideo(AdPlatform.GROMORE)

fun testViewClick4() = testRewardVideo(AdPlatform.TOPON)

fun testViewClick5() = testRewardVideo(AdPlatform.TOPON)

fun testViewClick6() = testRewardVideo(AdPlatform.TOPON)

fun testViewClick7() = testRewardVideo(AdPlatform.TOPON)

fun testViewClick8() = testRewardVideo(AdPlatform.TOPON)

fun testViewClick9() = testRewardVideo(AdPlatform.TOPON)

fun testViewClick10() = testRewardVideo(AdPlatform.TOPON)

private fun testRewardVideo(platform: AdPlatform) {
    AdConfig.adPlatform = platform
    RewardVideoAdUtils.showAd(AdSceneType.UNUSED, object : RewardVideoListener {
        override fun onReward() = showSuccessBigToast("奖励发放(广告看完了)")
    })
}
