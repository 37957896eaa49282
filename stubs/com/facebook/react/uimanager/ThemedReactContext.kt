// Stand-in for ThemedReactContext (com.facebook.react.uimanager): a plain replacement written from the app's callers.
package com.facebook.react.uimanager

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

/** The context native views are built with: themed by [base], answering from the app's React context. */
class ThemedReactContext(
    val reactApplicationContext: ReactApplicationContext,
    base: Context,
) : ReactContext(base) {
    override val currentActivity: Activity? get() = reactApplicationContext.currentActivity

    override val jsCalls: List<JSCall> get() = reactApplicationContext.jsCalls

    override fun getNativeModule(name: String): NativeModule? = reactApplicationContext.getNativeModule(name)

    override fun <T : NativeModule> getNativeModule(moduleClass: Class<T>): T? =
        reactApplicationContext.getNativeModule(moduleClass)

    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        reactApplicationContext.getJSModule(jsInterface)
}
