// Stand-in for HinaConfig (com.hina.analytics, Hina analytics): a plain stand-in written from the app's callers.
package com.hina.analytics

class HinaConfig private constructor(
    val serverUrl: String?,
    val logEnabled: Boolean,
    val pushAutoTrack: Boolean,
    val autoTrackEventType: Int,
    val flushPendSize: Int,
    val flushInterval: Int,
) {
    class Builder {
        private var serverUrl: String? = null
        private var logEnabled = false
        private var pushAutoTrack = false
        private var autoTrackEventType = 0
        private var flushPendSize = 100
        private var flushInterval = 15000

        fun enableLog(enable: Boolean) = apply { logEnabled = enable }

        fun setServerUrl(url: String?) = apply { serverUrl = url }

        fun enablePushAutoTrack(enable: Boolean) = apply { pushAutoTrack = enable }

        fun setAutoTrackEventType(type: Int) = apply { autoTrackEventType = type }

        fun setFlushPendSize(size: Int) = apply { flushPendSize = size }

        fun setFlushInterval(millis: Int) = apply { flushInterval = millis }

        fun build() = HinaConfig(serverUrl, logEnabled, pushAutoTrack, autoTrackEventType, flushPendSize, flushInterval)
    }
}
