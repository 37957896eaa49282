/*
 * Checks the app's feed, interstitial and reward-video loaders end to end against the test ad
 * rule, with MMKV emptied and the rule parsed again before each test. Feed and interstitial ads
 * are asked for by rule position. Position 15 is disabled in that rule, so asking for it yields
 * null. Each test records listener callbacks in events and compares the full list.
 */
package com.renvivo.app.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.renvivo.app.R
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.FeedLoader
import com.renvivo.app.app.ad.InterstitialLoader
import com.renvivo.app.app.ad.RewardVideoLoader
import com.renvivo.app.app.ad.base.AdSceneType
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import com.renvivo.app.app.ad.interfaces.InterstitialListener
import com.renvivo.app.app.ad.interfaces.RewardVideoListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The platform-neutral loaders over TopOn: feed with its VIP tip on close, interstitial, reward video. */
@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        parseTestAdRule()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun feedLoaderFillsTheLayoutAndClosesThroughTheVipTip() {
        val layout = FrameLayout(activity).also { activity.setContentView(it) }
        FeedLoader.loadAd(activity, 13, layout, callback = object : InformationFlowListener {
            override fun onAdClosed() { events += "close" }
        })
        // The close button exists only once the feed has filled the layout. The first click brings
        // up the tip, and its tvClose button finishes the close.
        waitFor { layout.findViewById<View>(R.id.native_ad_close) != null }
        idleFor(100)
        layout.findViewById<View>(R.id.native_ad_close).performClick()
        idleFor(100)
        layout.findViewById<View>(R.id.tvClose).performClick()
        assertEquals(listOf("close"), events)
        // After the close, the whole layout given to the loader is hidden, not just the ad inside
        // it.
        assertEquals(View.GONE, layout.visibility)
        // testAdRule sets isEnable false for position 15, so this load returns null.
        assertNull(FeedLoader.loadAd(activity, 15, layout))
    }

    @Test
    fun interstitialLoaderShowsAndCountsTheClose() {
        InterstitialLoader.loadAd(activity, 4, callback = object : InterstitialListener {
            override fun onAdShow() { events += "show" }
            override fun onAdClose() { events += "close" }
        })
        waitFor { "show" in events }
        // isNotShowing is false while the interstitial's dialog is up.
        assertTrue(!InterstitialLoader.isNotShowing())
        ShadowDialog.getLatestDialog().dismiss()
        idleFor(100)
        assertEquals(listOf("show", "close"), events)
        // One dismissal at position 4 counts as exactly one close for that position.
        assertEquals(1, AdUtils.getCloseAdCount(4))
    }

    @Test
    fun rewardVideoLoaderReportsTheRewardOnClose() {
        RewardVideoLoader.loadAd(activity, AdSceneType.UNUSED, object : RewardVideoListener {
            override fun onAdClose(isRewardVerify: Boolean, atAdInfo: ATAdInfo?) { events += "close $isRewardVerify" }
        })
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Moving the clock past PLAY_SECONDS lets the video count as fully played, so the close
        // reports true.
        idleFor(ATRewardVideoAd.PLAY_SECONDS * 1000L + 100)
        ShadowDialog.getLatestDialog().dismiss()
        idleFor(100)
        assertEquals(listOf("close true"), events)
    }
}
