// Stand-in for MapBuilder (com.facebook.react.common): a working replacement over HashMap.
package com.facebook.react.common

object MapBuilder {
    /**
     * Only the one-pair form, where the library's MapBuilder also has of overloads that take more
     * pairs.
     */
    @JvmStatic
    fun <K, V> of(k1: K, v1: V): MutableMap<K, V> = hashMapOf(k1 to v1)

    @JvmStatic
    fun <K, V> builder(): Builder<K, V> = Builder()

    class Builder<K, V> internal constructor() {
        private var map: HashMap<K, V>? = HashMap()

        fun put(k: K, v: V): Builder<K, V> {
            checkNotNull(map) { "Underlying map has already been built" }[k] = v
            return this
        }

        fun build(): MutableMap<K, V> {
            val built = checkNotNull(map) { "Underlying map has already been built" }
            map = null
            return built
        }
    }
}
