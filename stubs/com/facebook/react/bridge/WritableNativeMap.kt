// Stand-in for WritableNativeMap (com.facebook.react.bridge): a working replacement over a LinkedHashMap.
package com.facebook.react.bridge

/** A map that JS would receive; nested maps and arrays are kept as they are put. */
open class WritableNativeMap : WritableMap {
    private val values = LinkedHashMap<String, Any?>()

    override fun hasKey(name: String): Boolean = values.containsKey(name)

    override fun isNull(name: String): Boolean = values[name] == null

    override fun getBoolean(name: String): Boolean = values[name] as Boolean

    override fun getDouble(name: String): Double = (values[name] as Number).toDouble()

    override fun getInt(name: String): Int = (values[name] as Number).toInt()

    override fun getString(name: String): String? = values[name] as String?

    override fun getArray(name: String): ReadableArray? = values[name] as ReadableArray?

    override fun getMap(name: String): ReadableMap? = values[name] as ReadableMap?

    override fun toHashMap(): HashMap<String, Any?> = values.mapValuesTo(HashMap()) { (_, v) -> toPlain(v) }

    override fun putNull(key: String) {
        values[key] = null
    }

    override fun putBoolean(key: String, value: Boolean) {
        values[key] = value
    }

    override fun putDouble(key: String, value: Double) {
        values[key] = value
    }

    /**
     * An Int stays an Integer, so toHashMap gives it back as an Integer, where the library gives
     * every number as a Double.
     */
    override fun putInt(key: String, value: Int) {
        values[key] = value
    }

    override fun putString(key: String, value: String?) {
        values[key] = value
    }

    /**
     * Keeps any ReadableArray or ReadableMap by reference, while the library's putArray and putMap
     * accept only native ones and fail on others.
     */
    override fun putArray(key: String, value: ReadableArray?) {
        values[key] = value
    }

    override fun putMap(key: String, value: ReadableMap?) {
        values[key] = value
    }

    override fun toString(): String = toHashMap().toString()

    override fun equals(other: Any?): Boolean = other is WritableNativeMap && other.values == values

    override fun hashCode(): Int = values.hashCode()

    internal companion object {
        /** Nested maps and arrays as plain HashMaps and ArrayLists. */
        fun toPlain(value: Any?): Any? = when (value) {
            is ReadableMap -> value.toHashMap()
            is ReadableArray -> value.toArrayList()
            else -> value
        }
    }
}
