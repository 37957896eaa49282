package com.renvivo.app.app.utils

import com.renvivo.app.app.ext.gson
import com.tencent.mmkv.MMKV

/*
 * Small helpers over the default MMKV store (initialised by the Application). Objects are kept as
 * their Gson JSON; putting null removes the key.
 */

fun mmkvUtils(): MMKV = MMKV.defaultMMKV()

fun getMmkvString(key: String, default: String = ""): String =
    mmkvUtils().decodeString(key, default) ?: default

/** Receiver form of [getMmkvString]: `"token".getMmkvString()`. */
@JvmName("getMmkvStringOf")
fun String.getMmkvString(default: String = ""): String = getMmkvString(this, default)

fun putMmkvString(key: String, value: String?) {
    if (value == null) mmkvUtils().removeValueForKey(key) else mmkvUtils().encode(key, value)
}

fun getMmkvBoolean(key: String, default: Boolean = false): Boolean = mmkvUtils().decodeBool(key, default)

fun putMmkvBoolean(key: String, value: Boolean) {
    mmkvUtils().encode(key, value)
}

fun getMmkvInt(key: String, default: Int = 0): Int = mmkvUtils().decodeInt(key, default)

fun putMmkvInt(key: String, value: Int) {
    mmkvUtils().encode(key, value)
}

/** The object stored under [key], or null when absent or not readable as [clazz]. */
fun <T> getMmkvObject(key: String, clazz: Class<T>): T? {
    val json = mmkvUtils().decodeString(key, null)
    if (json.isNullOrEmpty()) return null
    return try {
        gson.fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }
}

fun <T> putMmkvObject(key: String, value: T?) {
    if (value == null) mmkvUtils().removeValueForKey(key) else mmkvUtils().encode(key, gson.toJson(value))
}
