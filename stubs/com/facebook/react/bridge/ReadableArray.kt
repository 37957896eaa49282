// Stand-in for ReadableArray and WritableArray (com.facebook.react.bridge): plain replacements written from the app's callers.
package com.facebook.react.bridge

/** An array passed between Java and JS. */
interface ReadableArray {
    fun size(): Int

    fun isNull(index: Int): Boolean

    fun getBoolean(index: Int): Boolean

    fun getDouble(index: Int): Double

    fun getInt(index: Int): Int

    fun getString(index: Int): String?

    fun getArray(index: Int): ReadableArray?

    fun getMap(index: Int): ReadableMap?

    fun toArrayList(): ArrayList<Any?>
}

interface WritableArray : ReadableArray {
    fun pushNull()

    fun pushBoolean(value: Boolean)

    fun pushDouble(value: Double)

    fun pushInt(value: Int)

    fun pushString(value: String?)

    fun pushArray(array: ReadableArray?)

    fun pushMap(map: ReadableMap?)
}
