// Stand-in for Arguments (com.facebook.react.bridge): a plain replacement written from the app's callers.
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()

    @JvmStatic
    fun createArray(): WritableArray = WritableNativeArray()
}
