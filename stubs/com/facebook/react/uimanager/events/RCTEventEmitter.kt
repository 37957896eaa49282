// Stand-in for RCTEventEmitter (com.facebook.react.uimanager.events): a plain replacement written from the app's callers.
package com.facebook.react.uimanager.events

import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.WritableMap

/** JS's receiver of native view events: events sent to it are kept in ReactContext.jsCalls. */
interface RCTEventEmitter : JavaScriptModule {
    fun receiveEvent(targetTag: Int, eventName: String, event: WritableMap?)
}
