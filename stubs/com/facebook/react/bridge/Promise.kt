// Stand-in for Promise (com.facebook.react.bridge): a plain replacement written from the app's callers.
package com.facebook.react.bridge

/** Settles the JS promise of a @ReactMethod call. */
interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?)

    fun reject(code: String, throwable: Throwable?)
}
