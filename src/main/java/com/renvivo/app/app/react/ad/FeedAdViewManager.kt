/*
 * Registers FeedAdView with React Native under the name FeedAdView, creating each instance with
 * the ThemedReactContext that FeedAdView.loadAd later casts back. The placementId, scene and
 * adWidth props are forwarded to the view, where each may trigger an ad load. The six exported
 * bubbling events match the names FeedAdView passes to receiveEvent. Because
 * needsCustomLayoutForChildren returns true, child layout is left to native code such as
 * FeedAdViewFrameCallback.
 */
package com.renvivo.app.app.react.ad

import android.util.Log
import com.renvivo.app.app.ad.AdUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

class FeedAdViewManager(val reactContext: ReactApplicationContext) :
    ViewGroupManager<FeedAdView>() {
    /**
     * Log tag made of AdUtils.TAG followed by _FeedAdView.
     */
    private val TAG = AdUtils.TAG + "_" + getName()

    override fun createViewInstance(reactContext: ThemedReactContext): FeedAdView {
        return FeedAdView(reactContext)
    }

    @ReactProp(name = "placementId")
    fun setPlacementId(view: FeedAdView, placementId: String?) {
        Log.e(TAG, "setPlacementId placementId: $placementId")
        view.setPlacementId(placementId)
    }

    @ReactProp(name = "scene")
    fun setScene(view: FeedAdView, scene: String?) {
        Log.e(TAG, "setScene scene: $scene")
        view.setScene(scene)

    }

    @ReactProp(name = "adWidth")
    fun setAdWidth(view: FeedAdView, adWidth: Int) {
        view.setAdWidth(adWidth)
        Log.e(TAG, "setAdWidth adWidth: $adWidth")
    }

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        // Registration names equal the event names, so JavaScript handlers use props with the same
        // names, such as onAdClosed.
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
        return "FeedAdView"
    }

    override fun needsCustomLayoutForChildren(): Boolean {
        return true
    }
}
