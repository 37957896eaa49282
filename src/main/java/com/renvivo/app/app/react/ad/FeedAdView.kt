/*
 * Hosts a native feed ad inside a React Native view and reports ad lifecycle and size to
 * JavaScript. Its three setters, driven by FeedAdViewManager props, each store a value and call
 * loadAd. loadAd starts InformationFlowAdHelper on the UI thread only once a positive width and
 * non-empty placement and scene ids are all present. The on* methods each send a React event
 * addressed by the view's id, and FeedAdViewInformationFlowListener is given this view so it can
 * reach them.
 */
package com.renvivo.app.app.react.ad

import android.util.Size
import android.widget.FrameLayout
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.ext.util.dp2px
import com.renvivo.base.ext.util.px2dp
import com.renvivo.base.ext.util.screenWidth
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ViewUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

class FeedAdView(reactContext: ReactContext) : FrameLayout(reactContext) {

    init {
        // Children are not clipped to this frame's bounds, so ad content laid out beyond the frame
        // still draws.
        setClipChildren(false)
    }

    private var placementId: String? = null
    private var scene: String? = null
    private var adWidth: Int = 0

    private val reactContext: ReactContext = reactContext

    fun getReactContext(): ReactContext {
        return reactContext
    }

    /**
     * Last size reported through onSizeChange, in pixels; FeedAdViewFrameCallback compares against
     * it so that only changes are sent.
     */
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
        // Converts the dp width from JavaScript to pixels and caps it at the screen width. For
        // example, on a screen where 400 dp becomes 1200 px and the screen is 1080 px wide, 1080
        // is stored.
        this.adWidth = dp2px(adWidth).coerceAtMost(screenWidth)
        loadAd()
    }

    fun loadAd() {
        // Props may arrive in any order, so every setter calls this method and the guards hold the
        // load back until all three values are set. After that, every further setter call starts
        // another load.
        if (this.adWidth > 0) {
            if (!this.placementId.isNullOrEmpty() && !this.scene.isNullOrEmpty()) {

                ViewUtils.runOnUiThread {
                    // The cast holds for views created by FeedAdViewManager, which passes a
                    // ThemedReactContext; the ad is shown with that context's current activity.
                    InformationFlowAdHelper()
                        .setSpaceId(this.placementId ?: return@runOnUiThread)
                        .setSceneId(this.scene ?: return@runOnUiThread)
                        .setAdWidth(this.adWidth)
                        .setInformationFlowListener(FeedAdViewInformationFlowListener(this))
                        .showAd(((this.reactContext as ThemedReactContext).currentActivity)!!)
                }
            }
        }
    }

    fun onAdLoaded() {
        // The event map is built before switching to the UI thread, where the view's id, which
        // React Native uses as its tag, addresses the event.
        val event: WritableMap = Arguments.createMap()
        ThreadUtils.runOnUiThread {
            val id = this.getId()
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onAdLoaded", event)
        }
    }

    fun onAdFailedLoad() {
        val event: WritableMap = Arguments.createMap()
        ThreadUtils.runOnUiThread {
            val id = this.getId()
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onAdFailedLoad", event)
        }
    }

    fun onAdDidShow() {
        val event: WritableMap = Arguments.createMap()
        ThreadUtils.runOnUiThread {
            val id = this.getId()
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onAdDidShow", event)
        }
    }

    fun onAdClicked() {
        val event: WritableMap = Arguments.createMap()
        ThreadUtils.runOnUiThread {
            val id = this.getId()
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onAdClicked", event)
        }
    }
    fun onAdClosed() {
        ALog.dToFile("FeedAdView", "onAdClose: ")
        val event: WritableMap = Arguments.createMap()
        ThreadUtils.runOnUiThread {
            val id = this.getId()
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onAdClosed", event)
        }
    }

    fun onSizeChange(width: Int, height: Int) {
        ALog.dToFile("FeedAdView", "onSizeChange: $width, $height")
        val event: WritableMap = Arguments.createMap()
        // Width and height are measured in pixels but sent to JavaScript in dp.
        event.putInt("width", px2dp(width))
        event.putInt("height", px2dp(height))
        ThreadUtils.runOnUiThread {
            val id = this.getId()
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(id, "onSizeChange", event)
        }
    }
}
