package com.renvivo.app.ad

import android.app.Activity
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.renvivo.app.app.ad.RewardVideoAdHelper
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The reward video plays once, rewards, and closes (the retain popup's refresh hangs on onRewardVerify()). */
@RunWith(RobolectricTestRunner::class)
class RewardVideoAdTest {

    @Test
    fun rewardVideoRewardsThenCloses() {
        parseTestAdRule()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        RewardVideoAdHelper(activity).setSpaceId("sp16").setScenarioId("sc16")
            .setRewardVideoListener(object : RewardVideoListener {
                override fun onRewardVerify() { events += "reward" }
                override fun onAdClose() { events += "close" }
            })
            .build()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        idleFor(ATRewardVideoAd.PLAY_SECONDS * 1000L + 100)
        ShadowDialog.getLatestDialog().dismiss()
        idleFor(100)
        assertEquals(listOf("reward", "close"), events)
    }

    @Test
    fun aFailedLoadTellsTheListener() {
        parseTestAdRule()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        RewardVideoAdHelper(activity).setSpaceId("").setScenarioId("sc16")
            .setRewardVideoListener(object : RewardVideoListener {
                override fun onFailed() { events += "failed" }
                override fun onAdClose() { events += "close" }
            })
            .build()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
    }
}
