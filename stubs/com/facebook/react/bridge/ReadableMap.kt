// Stand-in for ReadableMap and WritableMap (com.facebook.react.bridge): plain replacements written from the app's callers.
package com.facebook.react.bridge

/** A map passed between Java and JS. */
interface ReadableMap {
    fun hasKey(name: String): Boolean

    fun isNull(name: String): Boolean

    fun getBoolean(name: String): Boolean

    fun getDouble(name: String): Double

    fun getInt(name: String): Int

    fun getString(name: String): String?

    fun getArray(name: String): ReadableArray?

    fun getMap(name: String): ReadableMap?

    fun toHashMap(): HashMap<String, Any?>
}

interface WritableMap : ReadableMap {
    fun putNull(key: String)

    fun putBoolean(key: String, value: Boolean)

    fun putDouble(key: String, value: Double)

    fun putInt(key: String, value: Int)

    fun putString(key: String, value: String?)

    fun putArray(key: String, value: ReadableArray?)

    fun putMap(key: String, value: ReadableMap?)
}
