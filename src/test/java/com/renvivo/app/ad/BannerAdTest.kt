/*
 * Drives BannerAdHelper end to end on a Robolectric activity. The listener adds the loaded view to
 * the content layout, and the test waits for the show callback. It then clicks the first TextView
 * inside the banner and expects loaded, show and click in that order.
 */
package com.renvivo.app.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.renvivo.app.app.ad.BannerAdHelper
import com.renvivo.app.app.ad.interfaces.BannerListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The banner loads into the caller's container, shows and clicks. */
@RunWith(RobolectricTestRunner::class)
class BannerAdTest {

    @Test
    fun bannerLoadsShowsAndClicks() {
        parseTestAdRule()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = FrameLayout(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        BannerAdHelper(activity).setPosId("sp34").setScenarioId("sc34")
            .setListener(object : BannerListener {
                override fun onAdLoaded(adView: View) {
                    events += "loaded"
                    layout.addView(adView)
                }
                override fun onAdShowed() { events += "show" }
                override fun onAdClicked() { events += "click" }
            })
            .loadAd()
        // waitFor pumps the main looper, which lets the load and show callbacks arrive.
        waitFor { "show" in events }
        firstText(layout)?.performClick()
        idleFor(100)
        assertEquals(listOf("loaded", "show", "click"), events)
    }

    /**
     * A depth-first search returns the first TextView in child order, or null if the tree holds
     * none. With null the click is skipped, and the assertion fails on the missing click event.
     */
    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
