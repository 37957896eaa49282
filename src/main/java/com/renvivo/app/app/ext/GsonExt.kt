package com.renvivo.app.app.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The app's one Gson, used for MMKV objects, request bodies and error bodies. */
val gson: Gson = Gson()

@JvmName("gsonInstance")
fun getGson(): Gson = gson

/** True when the text parses as a JSON object (not an array or a plain value). */
fun String?.isValidJsonObject(): Boolean {
    if (this.isNullOrBlank()) return false
    return try {
        JsonParser.parseString(this).isJsonObject
    } catch (e: Exception) {
        false
    }
}

/**
 * A JSON request body from key-value pairs, for example
 * `createParams("content" to text, "images" to urls)`. Every key is sent, a null value as JSON null.
 */
fun createParams(vararg params: Pair<String, Any?>): RequestBody {
    val map = LinkedHashMap<String, Any?>()
    params.forEach { (key, value) -> map[key] = value }
    return GsonBuilder().serializeNulls().create().toJson(map)
        .toRequestBody("application/json; charset=utf-8".toMediaType())
}

/** The text itself, or what [default] gives when it is null or empty. */
inline fun String?.ifNullOrEmpty(default: () -> String): String =
    if (this.isNullOrEmpty()) default() else this
