package com.renvivo.app.app.ext

import com.renvivo.app.app.utils.TimeAsyncManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Time helpers. Server times come in seconds; the helpers named "millis" take milliseconds.
 */

private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

/** The server-synced "now" in milliseconds (see [TimeAsyncManager]). */
fun getCurrentTimeStamp(): Long = TimeAsyncManager.getCurrentTimeStamp()

fun millis2String(millis: Long = System.currentTimeMillis(), dateFormat: String = DEFAULT_PATTERN): String =
    format(dateFormat).format(Date(millis))

@JvmName("millisToString")
fun Long.millis2String(dateFormat: String = DEFAULT_PATTERN): String = millis2String(this, dateFormat)

/** Milliseconds cut to what [pattern] keeps, for example the day's start for "yyyy-MM-dd". */
fun millis2millis(millis: Long, pattern: String): Long = try {
    format(pattern).parse(millis2String(millis, pattern))?.time ?: millis
} catch (e: ParseException) {
    millis
}

fun second2String(second: Long, pattern: String = DEFAULT_PATTERN): String = millis2String(second * 1000, pattern)

@JvmName("secondToString")
fun Long.second2String(pattern: String = DEFAULT_PATTERN): String = second2String(this, pattern)

/** Seconds since the epoch as "yyyy-MM-dd HH:mm:ss". */
fun second2second(second: Long): String = second2String(second, DEFAULT_PATTERN)

/** "yyyy-MM-dd HH:mm:ss" (or [pattern]) to seconds since the epoch; 0 when it does not parse. */
fun string2second(time: String, pattern: String = DEFAULT_PATTERN): Long = try {
    (format(pattern).parse(time)?.time ?: 0L) / 1000
} catch (e: ParseException) {
    0L
}

/**
 * How long ago a moment in milliseconds was, as the feeds show it: "刚刚", "5分钟前", "3小时前",
 * "昨天 08:30", "05-01 08:30" within the year, else "2023-05-01".
 */
fun Long.getTimeSpanByNow(): String {
    val now = getCurrentTimeStamp()
    val span = now - this
    if (span < 60_000) return "刚刚"
    if (span < 3_600_000) return "${span / 60_000}分钟前"
    val today = Calendar.getInstance().apply {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    if (this >= today.timeInMillis) return "${span / 3_600_000}小时前"
    if (this >= today.timeInMillis - 86_400_000) return "昨天 " + millis2String(this, "HH:mm")
    val year = Calendar.getInstance().apply { timeInMillis = this@getTimeSpanByNow }.get(Calendar.YEAR)
    return if (year == today.get(Calendar.YEAR)) millis2String(this, "MM-dd HH:mm") else millis2String(this, "yyyy-MM-dd")
}

/**
 * The same for a time given as text: seconds or milliseconds since the epoch, or
 * "yyyy-MM-dd HH:mm:ss". Empty when it cannot be read.
 */
fun getTimeSpanByNow(time: String?): String {
    if (time.isNullOrBlank()) return ""
    val number = time.trim().toLongOrNull()
    val millis = when {
        number == null -> string2second(time.trim()).takeIf { it > 0 }?.times(1000) ?: return ""
        number < 1_000_000_000_000L -> number * 1000
        else -> number
    }
    return millis.getTimeSpanByNow()
}

/** The start (00:00) of the day [days] away from this date, for example 1 for tomorrow. */
fun Date.getAdjacentStartDate(days: Int): Date = Calendar.getInstance().run {
    time = this@getAdjacentStartDate
    add(Calendar.DAY_OF_MONTH, days)
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    time
}

/** The start of the day [days] away from today (server time). */
fun getAdjacentStartDate(days: Int): Date = Date(getCurrentTimeStamp()).getAdjacentStartDate(days)

/**
 * Whether now (server time) lies in the daily window from [startTime] to [endTime], both "HH:mm"
 * or "HH:mm:ss". A window whose end is before its start runs over midnight, for example
 * "22:00" to "06:00". A missing or unreadable bound gives false.
 */
fun duringTime(startTime: String?, endTime: String?): Boolean {
    val start = secondOfDay(startTime) ?: return false
    val end = secondOfDay(endTime) ?: return false
    val cal = Calendar.getInstance().apply { timeInMillis = getCurrentTimeStamp() }
    val now = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND)
    return if (start <= end) now in start..end else now >= start || now <= end
}

private fun secondOfDay(time: String?): Int? {
    val parts = time?.trim()?.split(":") ?: return null
    if (parts.size < 2) return null
    val h = parts[0].toIntOrNull() ?: return null
    val m = parts[1].toIntOrNull() ?: return null
    val s = parts.getOrNull(2)?.toIntOrNull() ?: 0
    return h * 3600 + m * 60 + s
}
