/*
 * Hands React Native the app's two native modules and three ad view managers. Each call builds new
 * instances for the React context it is given.
 */
package com.renvivo.app.app.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.renvivo.app.app.react.ad.BannerAdViewManager
import com.renvivo.app.app.react.ad.FeedAdViewManager
import com.renvivo.app.app.react.ad.JinDongAdViewManager
import com.renvivo.app.app.react.ad.NativeAdModule

/** The app's own React Native package: the range picker and ad modules, the ad views. */
class CustomNativePackage : ReactPackage {
    /**
     * Both modules receive the application React context passed in by React Native.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(VisibleRangeModule(reactContext), NativeAdModule(reactContext))

    /**
     * JinDongAdViewManager is built without the context, unlike the other two managers.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*>> =
        listOf(FeedAdViewManager(reactContext), BannerAdViewManager(reactContext), JinDongAdViewManager())
}
