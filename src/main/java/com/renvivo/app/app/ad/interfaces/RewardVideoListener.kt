/*
 * A load failure goes from onAdLoadFailed to onFailed. The first reward and a repeat reward both
 * end at onReward, so an implementer that overrides only onReward cannot tell them apart.
 */
package com.renvivo.app.app.ad.interfaces

import com.anythink.core.api.ATAdInfo

/**
 * 激励视频回调。各界面只重写自己关心的形式：带参数的形式默认转给更简单的形式，
 * 例如 onRewardVerify(isAgain) -> onRewardVerify() -> onReward()，onAdClose(isRewardVerify, info) -> onAdClose()
 */
interface RewardVideoListener {
    fun onAdLoaded() {}

    fun onAdLoadFailed() {
        onFailed()
    }

    fun onFailed() {}

    fun onRewardVerify(isAgain: Boolean) {
        onRewardVerify()
    }

    fun onRewardVerify() {
        onReward()
    }

    fun onReward() {}

    fun onAdClose(isRewardVerify: Boolean, atAdInfo: ATAdInfo?) {
        onAdClose()
    }

    fun onAdClose() {}

    /** 送花奖励弹窗已打开 */
    fun onFlowerOpened() {}
}
