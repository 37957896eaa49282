// Stand-in for DeviceEventManagerModule (com.facebook.react.modules.core): a plain replacement written from the app's callers.
package com.facebook.react.modules.core

import com.facebook.react.bridge.JavaScriptModule

class DeviceEventManagerModule {
    /** JS's DeviceEventEmitter: events sent to it are kept in ReactContext.jsCalls. */
    interface RCTDeviceEventEmitter : JavaScriptModule {
        fun emit(eventName: String, data: Any?)
    }
}
