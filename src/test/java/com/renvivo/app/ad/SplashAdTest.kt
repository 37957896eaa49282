/*
 * Covers SplashAdHelper along two paths. On cold start, preloadSplashAds posts an ATSplashAd to
 * eventViewModel.firstSplashAd and showPreloadSplashAds displays it. On hot start, the builder
 * loads and shows in one chain. Each test gets a fresh activity and container and records listener
 * callbacks. 6000 ms of looper time lets the splash run to dismissal.
 */
package com.renvivo.app.ad

import android.app.Activity
import android.widget.FrameLayout
import com.anythink.splashad.api.ATSplashAd
import com.renvivo.app.app.ad.SplashAdHelper
import com.renvivo.app.app.ad.interfaces.AdLoadStatusListener
import com.renvivo.app.app.eventViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cold-start splash (preload, then show) and the hot-start splash. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    private val events = mutableListOf<String>()
    private val listener = object : AdLoadStatusListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdShow() { events += "show" }
        override fun onAdDismiss() { events += "dismiss" }
        override fun onNoAdError() { events += "noAd" }
    }

    @Before
    fun setUp() {
        parseTestAdRule()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
    }

    @Test
    fun coldStartPreloadsThenShows() {
        var preloaded: ATSplashAd? = null
        // observeForever needs no lifecycle owner, so the preloaded ad can be captured directly in
        // the test.
        eventViewModel.firstSplashAd.observeForever { preloaded = it }
        SplashAdHelper.preloadSplashAds(activity)
        waitFor { preloaded != null }
        SplashAdHelper.showPreloadSplashAds(activity, container, preloaded!!, "sp1", "sc1", listener)
        idleFor(6000)
        // No loaded event is expected, since the ad came from the preload and not through this
        // listener.
        assertEquals(listOf("show", "dismiss"), events)
    }

    @Test
    fun hotStartShowsThenDismisses() {
        SplashAdHelper(activity).setPosition(2).setSpaceId("sp2").setIsHotStart(true)
            .setAdContainer(container).setLoadStatusListener(listener).build()
        waitFor { "loaded" in events }
        idleFor(6000)
        // On hot start, show is reported before loaded, and the order is asserted exactly as the
        // helper emits it.
        assertEquals(listOf("show", "loaded", "dismiss"), events)
    }
}
