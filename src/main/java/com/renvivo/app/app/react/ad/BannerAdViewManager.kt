/*
 * Registers BannerAdView with React Native under the name BannerAdView. The placementId, scene and
 * adWidth props are forwarded to the view as they arrive, and six bubbling events are exported so
 * JavaScript can attach handlers such as onAdLoaded and onSizeChange. Because
 * needsCustomLayoutForChildren returns true, React Native does not position the view's children
 * and leaves their layout to native code.
 */
package com.renvivo.app.app.react.ad

import android.util.Log
import com.renvivo.app.app.ad.AdUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class BannerAdViewManager(val reactContext: ReactApplicationContext) : ViewGroupManager<BannerAdView>() {
    /**
     * Log tag made of AdUtils.TAG followed by _BannerAdView.
     */
    private val TAG = AdUtils.TAG + "_" + getName()

    override fun createViewInstance(reactContext: ThemedReactContext): BannerAdView {
        return BannerAdView(reactContext)
    }

    @ReactProp(name = "placementId")
    fun setPlacementId(view: BannerAdView, placementId: String?) {
        view.setPlacementId(placementId)
        Log.e(TAG, "setPlacementId placementId: $placementId")
    }

    @ReactProp(name = "scene")
    fun setScene(view: BannerAdView, scene: String?) {
        view.setScene(scene)
        Log.e(TAG, "setScene scene: $scene")
    }

    @ReactProp(name = "adWidth")
    fun setAdWidth(view: BannerAdView, adWidth: Int) {
        // The int from JavaScript is passed to the view unchanged.
        view.setAdWidth(adWidth)
        Log.e(TAG, "setAdWidth adWidth: $adWidth")
    }

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        // Each event name maps to a bubbled registration name of the same text, which is the prop
        // name JavaScript uses. A native event sent under a name missing from this map has no
        // handler to reach.
        return MapBuilder.builder<String, Any>()
            .put(
                "onAdLoaded",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onAdLoaded"))
            )
            .put(
                "onAdFailedLoad",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onAdFailedLoad"))
            )
            .put(
                "onAdDidShow", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onAdDidShow"))
            )
            .put(
                "onAdClicked", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onAdClicked"))
            )
            .put(
                "onAdClosed", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onAdClosed"))
            )
            .put(
                "onSizeChange", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onSizeChange"))
            )
            .build()
    }

    override fun getName(): String {
        return "BannerAdView"
    }

    override fun needsCustomLayoutForChildren(): Boolean {
        return true
    }
}
