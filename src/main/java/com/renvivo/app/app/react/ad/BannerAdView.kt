/*
 * A React Native view that loads a banner ad through BannerAdHelper and relays each ad callback to
 * JS as an event addressed to this view's id. Each of the three prop setters stores its value and
 * then tries to load. Loading therefore starts from whichever setter completes the set. A loaded
 * ad replaces the children and posts a BannerAdViewFrameCallback for the next frame.
 */
package com.renvivo.app.app.react.ad

import android.util.Size
import android.view.Choreographer
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.renvivo.app.app.ad.BannerAdHelper
import com.renvivo.app.app.ad.interfaces.BannerListener
import com.renvivo.base.ext.util.dp2px
import com.renvivo.base.ext.util.px2dp
import com.renvivo.base.ext.util.screenWidth

/**
 * Hosts a banner ad, as FeedAdView hosts a feed ad: it loads once placementId, scene and a positive
 * width are set, and tells JS of the ad's events and size.
 */
class BannerAdView(private val reactContext: ThemedReactContext) : FrameLayout(reactContext), BannerListener {
    private var placementId: String? = null
    private var scene: String? = null
    private var adWidth = 0

    /** The last size reported to JS (see BannerAdViewFrameCallback). */
    var size: Size = Size(0, 0)

    fun setPlacementId(placementId: String?) {
        this.placementId = placementId
        loadAd()
    }

    fun setScene(scene: String?) {
        this.scene = scene
        loadAd()
    }

    fun setAdWidth(adWidth: Int) {
        // The prop is converted by dp2px and capped at screenWidth, so any width wider than the
        // screen loads at screen width.
        this.adWidth = dp2px(adWidth).coerceAtMost(screenWidth)
        loadAd()
    }

    private fun loadAd() {
        val id = placementId
        val sceneId = scene
        // An early return while any piece is missing lets the setters arrive in any order; zero or
        // negative width counts as missing.
        if (adWidth <= 0 || id.isNullOrEmpty() || sceneId.isNullOrEmpty()) return
        // The current activity is preferred; the themed context is used when no activity is
        // attached.
        BannerAdHelper(reactContext.currentActivity ?: context)
            .setPosId(id).setScenarioId(sceneId).setAdWidth(adWidth).setListener(this).loadAd()
    }

    override fun onAdLoaded(adView: View) {
        // Clearing first keeps a single ad child when a later load succeeds.
        removeAllViews()
        addView(adView)
        // Posted after addView, so the callback runs on a frame in which the new ad is already a
        // child.
        Choreographer.getInstance().postFrameCallback(BannerAdViewFrameCallback(this))
        emit("onAdLoaded")
    }

    override fun onAdFailedLoad() = emit("onAdFailedLoad")

    override fun onAdShowed() = emit("onAdDidShow")

    override fun onAdClicked() = emit("onAdClicked")

    override fun onAdClosed() {
        // The closed ad's view is removed, leaving an empty container.
        removeAllViews()
        emit("onAdClosed")
    }

    fun onSizeChange(width: Int, height: Int) = emit("onSizeChange", Arguments.createMap().apply {
        // Sizes reach JS in dp, converted back from the pixel values with px2dp.
        putInt("width", px2dp(width))
        putInt("height", px2dp(height))
    })

    /**
     * Every event is sent on the UI thread; id is this View's id, the tag that receiveEvent
     * targets.
     */
    private fun emit(name: String, event: WritableMap = Arguments.createMap()) = ThreadUtils.runOnUiThread {
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, name, event)
    }
}
