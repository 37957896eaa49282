// Stand-in for ReactContextBaseJavaModule (com.facebook.react.bridge): a plain replacement written from the app's callers.
package com.facebook.react.bridge

import android.app.Activity

/** A native module bound to the React context; built without one, it has no context to answer from. */
abstract class ReactContextBaseJavaModule(private val context: ReactApplicationContext?) : NativeModule {
    constructor() : this(null)

    protected val reactApplicationContext: ReactApplicationContext
        get() = checkNotNull(context) { "Tried to get ReactApplicationContext even though NativeModule wasn't instantiated with one" }

    protected val currentActivity: Activity? get() = reactApplicationContext.currentActivity
}
