// Stand-in for ReactDelegate (com.facebook.react): a plain replacement written from the app's callers.
package com.facebook.react

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

/** Runs one React component inside an activity or fragment: root view, host events, back button. */
class ReactDelegate(
    private val activity: Activity,
    private val reactNativeHost: ReactNativeHost,
    private val appKey: String?,
    private val launchOptions: Bundle?,
) {
    var reactRootView: ReactRootView? = null
        private set

    private val reactInstanceManager get() = reactNativeHost.getReactInstanceManager()

    @JvmOverloads
    fun loadApp(appKey: String? = this.appKey) {
        check(reactRootView == null) { "Cannot loadApp while app is already running." }
        reactRootView = ReactRootView(activity).apply {
            startReactApplication(reactInstanceManager, requireNotNull(appKey), launchOptions)
        }
    }

    fun onHostResume() {
        if (reactNativeHost.hasInstance()) {
            // When the activity does not implement DefaultHardwareBackBtnHandler, this stub
            // resumes the host with a null back handler, unlike React Native's ReactDelegate,
            // which throws a ClassCastException.
            reactInstanceManager.onHostResume(activity, activity as? DefaultHardwareBackBtnHandler)
        }
    }

    fun onHostPause() {
        if (reactNativeHost.hasInstance()) reactInstanceManager.onHostPause(activity)
    }

    fun onHostDestroy() {
        reactRootView?.unmountReactApplication()
        reactRootView = null
        if (reactNativeHost.hasInstance()) reactInstanceManager.onHostDestroy(activity)
    }

    /** True when React took the back press. */
    fun onBackPressed(): Boolean {
        if (!reactNativeHost.hasInstance()) return false
        reactInstanceManager.onBackPressed()
        return true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, shouldForwardToReactInstance: Boolean) {
        if (reactNativeHost.hasInstance() && shouldForwardToReactInstance) {
            reactInstanceManager.onActivityResult(activity, requestCode, resultCode, data)
        }
    }
}
