/*
 * Tests the HuiChuan splash, interstitial and reward video ads, each loaded from the test server
 * started in setUp. Listener callbacks are recorded into the shared events list. Each ad is shown
 * only after its loaded callback, while waitFor pumps the main looper and the server answers on
 * real threads. Splash timing is driven by idling the looper for 6000 ms, and the reward video by
 * idling past REWARD_SECONDS. Close views are then clicked and the callback order asserted.
 */
package com.renvivo.app.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.ad.huichuan.ad.InterstitialAd
import com.renvivo.app.app.ad.huichuan.ad.RewardVideoAd
import com.renvivo.app.app.ad.huichuan.ad.SplashAd
import com.renvivo.app.app.ad.huichuan.interfaces.InterstitialAdListener
import com.renvivo.app.app.ad.huichuan.interfaces.RewardVideoAdListener
import com.renvivo.app.app.ad.huichuan.interfaces.SplashAdListener
import com.renvivo.app.app.ad.huichuan.view.RewardVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The in-house HuiChuan ads, answered by the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
class HuiChuanAdTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        startAdTestServer()
    }

    /** A splash loaded and shown in a new screen, its callbacks written to [events]. */
    private fun showSplash(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val ad = SplashAd(activity, "hc-splash", true, 0, adListener = object : SplashAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdShow() { events += "show" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.loadAd(1080, 1920)
        waitFor { "loaded" in events }
        ad.show(container)
        idleFor(100)
        return activity
    }

    @Test
    fun splashShowsCountsDownAndCloses() {
        val activity = showSplash()
        assertTrue("show" in events)
        // Six seconds of looper time outlasts the countdown. By then closed has fired once and
        // tvSkip shows hc_load_finish.
        idleFor(6000)
        assertEquals(listOf("loaded", "show", "closed"), events)
        assertEquals(activity.getString(R.string.hc_load_finish), activity.findViewById<TextView>(R.id.tvSkip).text)
    }

    @Test
    fun skippingTheSplashClosesItOnce() {
        val activity = showSplash()
        // Skipping early and then letting the countdown time pass must not fire closed a second
        // time.
        activity.findViewById<TextView>(R.id.tvSkip).performClick()
        idleFor(6000)
        assertEquals(listOf("loaded", "show", "closed"), events)
    }

    @Test
    fun interstitialDialogShowsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = InterstitialAd(activity, "hc-splash", false, 0, object : InterstitialAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.loadAd()
        waitFor { "loaded" in events }
        ad.show(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.ivPic).performClick()
        // The landing screen may be started from the application or from the activity, so both are
        // checked.
        val landing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        // The image click opens a page whose url extra ends in /h5/ad/reading.
        assertTrue(landing.getStringExtra("url")!!.endsWith("/h5/ad/reading"))
        dialog.findViewById<TextView>(R.id.tvClose).performClick()
        idleFor(100)
        assertEquals(listOf("loaded", "clicked", "closed"), events)
    }

    @Test
    fun rewardVideoRewardsAfterTheCountdown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = RewardVideoAd(activity, "hc-splash", false, 0, object : RewardVideoAdListener {
            override fun onAdLoaded() { events += "loaded" }
            override fun onRewardVerify() { events += "reward" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.loadAd()
        waitFor { "loaded" in events }
        ad.show(activity)
        // show only records the start of RewardVideoActivity, so the test builds that screen from
        // the captured intent.
        val intent = shadowOf(activity).nextStartedActivity
        val controller = Robolectric.buildActivity(RewardVideoActivity::class.java, intent).setup()
        // One second past REWARD_SECONDS, in milliseconds, lets the countdown finish and fire
        // onRewardVerify before the close click.
        idleFor(RewardVideoActivity.REWARD_SECONDS * 1000L + 1000)
        controller.get().findViewById<TextView>(R.id.tvClose).performClick()
        controller.destroy()
        assertEquals(listOf("loaded", "reward", "closed"), events)
    }
}
