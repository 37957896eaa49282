// Stand-in for ReactInstanceManager (com.facebook.react): a plain replacement written from the app's callers.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.uimanager.ViewManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Builds the React context from the host's packages (their native modules are created and kept) and
 * passes host events on to it. No JS bundle runs: the back button goes straight to the default handler,
 * as JS does when its navigation is at the root.
 */
class ReactInstanceManager internal constructor(
    private val application: Application,
    private val packages: List<ReactPackage>,
) {
    private val listeners = CopyOnWriteArrayList<ReactInstanceEventListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var reactContext: ReactApplicationContext? = null
    private var viewManagers: List<ViewManager<*>>? = null
    private var startedCreating = false
    private var currentActivity: Activity? = null
    private var backBtnHandler: DefaultHardwareBackBtnHandler? = null

    val currentReactContext: ReactContext? get() = reactContext

    fun hasStartedCreatingInitialContext(): Boolean = startedCreating

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.add(listener)
    }

    fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.remove(listener)
    }

    /** Creates the context once; the listeners hear of it on the main thread. */
    fun createReactContextInBackground() {
        if (startedCreating) return
        startedCreating = true
        mainHandler.post {
            val context = ReactApplicationContext(application)
            packages.forEach { pkg -> pkg.createNativeModules(context).forEach(context::registerNativeModule) }
            reactContext = context
            currentActivity?.let(context::onHostResume)
            listeners.forEach { it.onReactContextInitialized(context) }
        }
    }

    fun getOrCreateViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*>> =
        viewManagers ?: packages.flatMap { it.createViewManagers(reactContext) }.also { viewManagers = it }

    @JvmOverloads
    fun onHostResume(activity: Activity, defaultBackButtonImpl: DefaultHardwareBackBtnHandler? = null) {
        currentActivity = activity
        backBtnHandler = defaultBackButtonImpl
        reactContext?.onHostResume(activity)
    }

    fun onHostPause(activity: Activity?) {
        reactContext?.onHostPause()
    }

    fun onHostDestroy(activity: Activity?) {
        if (activity == null || activity === currentActivity) {
            currentActivity = null
            backBtnHandler = null
            reactContext?.onHostDestroy()
        }
    }

    fun onBackPressed() {
        backBtnHandler?.invokeDefaultOnBackPressed()
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        reactContext?.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onNewIntent(intent: Intent) {
        reactContext?.onNewIntent(intent)
    }

    fun destroy() {
        reactContext?.onHostDestroy()
        reactContext = null
        viewManagers = null
        startedCreating = false
    }
}
