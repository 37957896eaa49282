/*
 * Runs InformationFlowAdHelper through a full cycle. The listener places the loaded view in the
 * layout and removes every child on close. The test clicks the title and close views of the
 * rendered layout. It expects loaded, show, click and close in order, and an empty layout at the
 * end.
 */
package com.renvivo.app.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.anythink.nativead.api.NativeAd
import com.renvivo.app.R
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.ad.interfaces.InformationFlowListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feed ad renders its self-render layout, reports impression and click, and closes. */
@RunWith(RobolectricTestRunner::class)
class FeedAdTest {

    @Test
    fun feedAdShowsClicksAndCloses() {
        parseTestAdRule()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = FrameLayout(activity).also { activity.setContentView(it) }
        val events = mutableListOf<String>()
        InformationFlowAdHelper().setSpaceId("sp14").setSceneId("sc14")
            .setInformationFlowListener(object : InformationFlowListener {
                override fun onAdLoad(view: View?) {
                    events += "loaded"
                    layout.addView(view)
                }
                override fun onAdShowed(nativeAd: NativeAd?) { events += "show" }
                override fun onAdClicked() { events += "click" }
                override fun onAdClose() {
                    events += "close"
                    layout.removeAllViews()
                }
            })
            .showAd(activity)
        // The title and close views exist only once the ad has rendered, so the clicks come after
        // the show callback.
        waitFor { "show" in events }
        layout.findViewById<View>(R.id.native_ad_title).performClick()
        layout.findViewById<View>(R.id.native_ad_close).performClick()
        idleFor(100)
        assertEquals(listOf("loaded", "show", "click", "close"), events)
        // Zero children proves onAdClose ran and removed the ad view.
        assertEquals(0, layout.childCount)
    }
}
