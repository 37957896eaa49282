// Stand-in for ReactInstanceEventListener (com.facebook.react): a plain replacement written from the app's callers.
package com.facebook.react

import com.facebook.react.bridge.ReactContext

fun interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}
