/*
 * Loads ad adapters by class name and checks the order of their show and click callbacks. The yt
 * adapters go through StandInMediation with a JSON source that names the adapter class, its
 * content and whether it bids. The Simeng native adapter is built by reflection and loaded with a
 * BaseAdConfig. Every callback appends to events, and each test compares the whole list, so a
 * missing or repeated show or click fails.
 */
package com.renvivo.app.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.banner.unitgroup.api.CustomBannerAdapter
import com.anythink.banner.unitgroup.api.CustomBannerEventListener
import com.anythink.core.api.AdError
import com.anythink.core.common.StandInMediation
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener
import com.zaltelio.adtype.nativead.api.UMNNativeParams
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAd
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAdapter
import com.zaltelio.core.bean.UMNNativeExtraInfo
import com.zaltelio.core.utils.error.ErrorInfo
import com.zaltelio.internal.AdConfigInfo
import com.zaltelio.internal.AdLoadListener
import com.zaltelio.internal.BaseAdConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The YouTui TopOn adapters and the Simeng adapter, started by class name as their mediation starts them. */
@RunWith(RobolectricTestRunner::class)
class AdAdaptersTest {
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    /**
     * JUnit makes a new instance of the class for each test, so every test starts with an empty
     * list.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
    }

    /**
     * Runs the main looper until the load callback fires, and a load failure ends the test with
     * the error's full text. For YtCustomerBanner, for example, the placement id is
     * p-YtCustomerBanner, and key_width 1080 is the local extra.
     */
    private fun loadYt(adapter: String, content: String, bidding: Boolean): StandInMediation.LoadedAd {
        var result: StandInMediation.LoadedAd? = null
        val source = JSONObject("""{"adapter_class": "com.renvivo.app.app.ad.topon.custom.yt.$adapter", "content": $content, "bidding": $bidding}""")
        StandInMediation.load(activity, "p-$adapter", source, mapOf("key_width" to 1080), object : StandInMediation.Result {
            override fun loaded(ad: StandInMediation.LoadedAd) { result = ad }
            override fun failed(error: AdError) = fail(error.fullErrorInfo)
        })
        waitFor { result != null }
        return result!!
    }

    /**
     * Clicks every TextView under root whose text matches, going depth first, not just the first
     * match; if none matches, nothing is clicked.
     */
    private fun clickText(root: View, text: String) {
        if (root is TextView && root.text == text) root.performClick()
        if (root is ViewGroup) (0 until root.childCount).forEach { clickText(root.getChildAt(it), text) }
    }

    /**
     * Records only impressions and clicks; dislike and video callbacks do nothing, so they cannot
     * change the expected lists.
     */
    private fun track(ad: CustomNativeAd) = ad.setImpressionEventListener(object : CustomNativeAd.ImpressionEventListener {
        override fun onImpressed() { events += "show" }
        override fun onClicked() { events += "click" }
        override fun onDislikeClicked() {}
        override fun onVideoStart() {}
        override fun onVideoEnd() {}
        override fun onVideoProgress(progress: Int) {}
    })

    @Test
    fun youTuiSplashShowsAndClicks() {
        val loaded = loadYt("YtCustomerSplash", """{"appid": "yt", "slot_id": "s1"}""", true)
        (loaded.adapter as CustomSplashAdapter).internalShow(activity, container, object : CustomSplashEventListener {
            override fun onSplashAdShow() { events += "show" }
            override fun onSplashAdClicked() { events += "click" }
            override fun onSplashAdDismiss() { events += "dismiss" }
        })
        waitFor { "show" in events }
        // The click goes through the view labelled with the expected text inside the container the
        // splash was shown in.
        clickText(container, "广告")
        idleFor(100)
        // No dismiss is expected, because nothing in this test closes the splash.
        assertEquals(listOf("show", "click"), events)
    }

    @Test
    fun youTuiBannerShowsAndClicks() {
        val loaded = loadYt("YtCustomerBanner", """{"appid": "yt", "slot_id": "b1"}""", false)
        val view = (loaded.adapter as CustomBannerAdapter).internalGetBannerView(object : CustomBannerEventListener {
            override fun onBannerAdShow() { events += "show" }
            override fun onBannerAdClicked() { events += "click" }
            override fun onBannerAdClose() { events += "close" }
        })
        // The banner is attached first, then the looper runs 100 ms so its show can be reported
        // before the click.
        container.addView(view)
        idleFor(100)
        clickText(view, "广告")
        idleFor(100)
        assertEquals(listOf("show", "click"), events)
    }

    @Test
    fun youTuiFeedsShowAndClick() {
        val express = loadYt("YtCustomerFeed", """{"appid": "yt", "slot_id": "f1", "unit_type": "express"}""", true).ad as CustomNativeAd
        track(express)
        // An express ad draws its own view, so that view is added as it is and its first child
        // takes the click.
        val expressView = express.getAdMediaView() as ViewGroup
        container.addView(expressView)
        idleFor(100)
        expressView.getChildAt(0).performClick()
        val native = loadYt("YtCustomerFeed", """{"appid": "yt", "slot_id": "f2", "unit_type": "native"}""", false).ad as CustomNativeAd
        track(native)
        // A native ad supplies only data, so the test builds its own view from the title and
        // registers it through prepare as the click view.
        val view = TextView(activity).apply { text = native.title }
        container.addView(view)
        native.prepare(view, ATNativePrepareInfo().apply { clickViewList = listOf(view) })
        view.performClick()
        idleFor(100)
        // Each of the two loads adds one show and then one click, with the express ad first.
        assertEquals(listOf("show", "click", "show", "click"), events)
    }

    @Test
    fun simengNativeAdLoadsShowsAndClicks() {
        // Built by class name through the no-argument constructor, without a compile-time
        // reference to the adapter.
        val adapter = Class.forName("com.zaltelio.network.simeng.SimengNativeAdapter").getDeclaredConstructor().newInstance() as UMNCustomNativeAdapter
        val config = BaseAdConfig().apply {
            devConfig = UMNNativeParams().apply { adStyle = 1 }
            slotInfo.slotId = "sm1"
        }
        adapter.load(activity, config, object : AdLoadListener {
            override fun onNoAdError(errorInfo: ErrorInfo) = fail(errorInfo.toString())
            override fun onAdCacheSuccess(configInfo: AdConfigInfo) { events += "loaded" }
        })
        waitFor { "loaded" in events }
        val ad = adapter.customNativeAd
        ad.setInteractionListener(object : UMNCustomNativeAd.InteractionListener {
            override fun onAdExposure() { events += "show" }
            override fun onAdClicked() { events += "click" }
            override fun onAdDislike() {}
        })
        val button = TextView(activity).also { container.addView(it) }
        // regist ties the container and the button list to the ad, so clicking the button must
        // report a click after the exposure.
        ad.regist(container, UMNNativeExtraInfo(listOf(button)))
        idleFor(100)
        button.performClick()
        assertEquals(listOf("loaded", "show", "click"), events)
    }
}
