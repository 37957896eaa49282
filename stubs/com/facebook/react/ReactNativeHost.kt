// Stand-in for ReactNativeHost (com.facebook.react): a plain replacement written from the app's callers.
package com.facebook.react

import android.app.Application

/** Holds the one ReactInstanceManager of the app, built from the packages the subclass names. */
abstract class ReactNativeHost(private val application: Application) {
    private var reactInstanceManager: ReactInstanceManager? = null

    abstract fun getUseDeveloperSupport(): Boolean

    protected abstract fun getPackages(): List<ReactPackage>

    fun getReactInstanceManager(): ReactInstanceManager =
        reactInstanceManager ?: ReactInstanceManager(application, getPackages()).also { reactInstanceManager = it }

    fun hasInstance(): Boolean = reactInstanceManager != null

    fun clear() {
        reactInstanceManager?.destroy()
        reactInstanceManager = null
    }
}
