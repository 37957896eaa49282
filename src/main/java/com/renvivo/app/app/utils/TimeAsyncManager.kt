package com.renvivo.app.app.utils

import android.os.SystemClock

/**
 * Keeps the app's clock in step with the server's. Every response that carries the server time
 * hands it to [asyncTime]; [getCurrentTimeStamp] then answers the server's "now" in milliseconds,
 * moving on with the device's monotonic clock, so a wrong device clock does not spoil token
 * expiry checks or deadlines. Before the first sync it answers the device time.
 */
object TimeAsyncManager {

    /** Server time minus elapsedRealtime at the last sync, in ms; null before any sync. */
    @Volatile
    private var offset: Long? = null

    /**
     * Records the server's current time. Values below 10^12 are taken as seconds (the server's
     * usual unit), larger ones as milliseconds; null or 0 is ignored.
     */
    fun asyncTime(serverNowTime: Long?) {
        if (serverNowTime == null || serverNowTime <= 0) return
        val millis = if (serverNowTime < 1_000_000_000_000L) serverNowTime * 1000 else serverNowTime
        offset = millis - SystemClock.elapsedRealtime()
    }

    /** The server's current time in milliseconds (the device's before the first sync). */
    fun getCurrentTimeStamp(): Long {
        val o = offset ?: return System.currentTimeMillis()
        return SystemClock.elapsedRealtime() + o
    }
}
