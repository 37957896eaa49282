/*
 * Drives RewardVideoAdHelper, whose build() call alone leads to a shown video with no separate
 * show step. The played ad appears as a dialog. After ATRewardVideoAd.PLAY_SECONDS of looper time
 * plus a margin, dismissing it must give reward then close. An empty space id must instead report
 * one failure and no close.
 */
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

    /** The helper for [spaceId] built on a new screen, as the app's callers build it. */
    private fun build(spaceId: String, listener: RewardVideoListener) {
        parseTestAdRule()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The helper is built as the app's callers build it, and the test then only waits for the
        // dialog.
        RewardVideoAdHelper(activity).setSpaceId(spaceId).setScenarioId("sc16").setRewardVideoListener(listener).build()
    }

    @Test
    fun rewardVideoRewardsThenCloses() {
        val events = mutableListOf<String>()
        build("sp16", object : RewardVideoListener {
            override fun onRewardVerify() { events += "reward" }
            override fun onAdClose() { events += "close" }
        })
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The extra 100 ms lets playback finish so that onRewardVerify fires before the dismiss.
        idleFor(ATRewardVideoAd.PLAY_SECONDS * 1000L + 100)
        ShadowDialog.getLatestDialog().dismiss()
        idleFor(100)
        assertEquals(listOf("reward", "close"), events)
    }

    @Test
    fun aFailedLoadTellsTheListener() {
        val events = mutableListOf<String>()
        build("", object : RewardVideoListener {
            override fun onFailed() { events += "failed" }
            override fun onAdClose() { events += "close" }
        })
        // The test waits for any event and then expects exactly failed, so a failed load must not
        // also report a close.
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
    }
}
