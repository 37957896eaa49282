// Stand-in for HinaCloudSDK (com.hina.analytics, Hina analytics): a plain stand-in written from the app's callers.
package com.hina.analytics

import android.content.Context
import android.os.SystemClock
import android.util.Log
import org.json.JSONObject
import java.util.UUID

/** Tracked events are kept in memory (and logged when the config asks); nothing is sent. */
class HinaCloudSDK private constructor() {
    class Event(val name: String, val properties: JSONObject)

    var config: HinaConfig? = null
        private set
    var fragmentViewsTracked = false
        private set

    /** The device id, made once per install and kept in the app's preferences. */
    var deviceUId: String = ""
        private set

    private val recorded = mutableListOf<Event>()
    private val timers = mutableMapOf<String, Long>()

    /** The events tracked so far, oldest first. */
    val events: List<Event>
        get() = synchronized(recorded) { recorded.toList() }

    fun track(eventName: String, properties: JSONObject?) {
        val event = Event(eventName, properties ?: JSONObject())
        synchronized(recorded) { recorded += event }
        if (config?.logEnabled == true) Log.d("HinaCloudSDK", "track $eventName ${event.properties}")
    }

    fun trackTimerStart(eventName: String?) {
        eventName ?: return
        synchronized(timers) { timers[eventName] = SystemClock.elapsedRealtime() }
    }

    /** Tracks the event with event_duration, the seconds since its timer started, if it had one. */
    fun trackTimerEnd(eventName: String, properties: JSONObject?) {
        val start = synchronized(timers) { timers.remove(eventName) }
        val props = properties ?: JSONObject()
        if (start != null) props.put("event_duration", (SystemClock.elapsedRealtime() - start) / 1000.0)
        track(eventName, props)
    }

    fun trackFragmentAppViewScreen() {
        fragmentViewsTracked = true
    }

    companion object {
        private val instance = HinaCloudSDK()

        @JvmStatic
        fun init(context: Context, config: HinaConfig) {
            val prefs = context.getSharedPreferences("hina_analytics", Context.MODE_PRIVATE)
            val id = prefs.getString("device_uid", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_uid", it).apply() }
            instance.config = config
            instance.deviceUId = id
        }

        @JvmStatic
        fun getInstance(): HinaCloudSDK = instance
    }
}
