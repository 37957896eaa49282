package com.renvivo.base.ext.util

import android.util.Log
import com.google.gson.Gson

/** Whether [loge] writes to the log. */
var jetpackMvvmLog = true

/** Logs this text as an error under [tag], when [jetpackMvvmLog] is on. */
fun String.loge(tag: String = "RenvivoBase") {
    if (jetpackMvvmLog) Log.e(tag, this)
}

private val gson by lazy { Gson() }

/** This value as JSON ("null" for null). */
fun Any?.toJson(): String = gson.toJson(this)

/** A count for display: as is below 10000, else in 万 with one decimal, e.g. 12345 -> "1.2w". */
fun Long.toFormattedString(): String {
    if (this < 10_000) return toString()
    val tenThousands = this / 1000 / 10.0
    return if (tenThousands % 1.0 == 0.0) "${tenThousands.toLong()}w" else "${tenThousands}w"
}
