// Stand-in for WritableNativeArray (com.facebook.react.bridge): a working replacement over an ArrayList.
package com.facebook.react.bridge

/** An array that JS would receive; nested maps and arrays are kept as they are pushed. */
open class WritableNativeArray : WritableArray {
    private val values = ArrayList<Any?>()

    override fun size(): Int = values.size

    override fun isNull(index: Int): Boolean = values[index] == null

    override fun getBoolean(index: Int): Boolean = values[index] as Boolean

    override fun getDouble(index: Int): Double = (values[index] as Number).toDouble()

    override fun getInt(index: Int): Int = (values[index] as Number).toInt()

    override fun getString(index: Int): String? = values[index] as String?

    override fun getArray(index: Int): ReadableArray? = values[index] as ReadableArray?

    override fun getMap(index: Int): ReadableMap? = values[index] as ReadableMap?

    override fun toArrayList(): ArrayList<Any?> = values.mapTo(ArrayList()) { WritableNativeMap.toPlain(it) }

    override fun pushNull() {
        values.add(null)
    }

    override fun pushBoolean(value: Boolean) {
        values.add(value)
    }

    override fun pushDouble(value: Double) {
        values.add(value)
    }

    /**
     * An Int stays an Integer, so toArrayList gives it back as an Integer, where the library gives
     * every number as a Double.
     */
    override fun pushInt(value: Int) {
        values.add(value)
    }

    override fun pushString(value: String?) {
        values.add(value)
    }

    /**
     * Keeps any ReadableArray or ReadableMap by reference, while the library's WritableNativeArray
     * accepts only native arrays and maps and fails on other types.
     */
    override fun pushArray(array: ReadableArray?) {
        values.add(array)
    }

    override fun pushMap(map: ReadableMap?) {
        values.add(map)
    }

    override fun toString(): String = toArrayList().toString()

    override fun equals(other: Any?): Boolean = other is WritableNativeArray && other.values == values

    override fun hashCode(): Int = values.hashCode()
}
