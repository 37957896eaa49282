// Stand-in for DefaultHardwareBackBtnHandler (com.facebook.react.modules.core): a plain replacement written from the app's callers.
package com.facebook.react.modules.core

/** What the host does with a back press that React does not take. */
fun interface DefaultHardwareBackBtnHandler {
    fun invokeDefaultOnBackPressed()
}
