// Stand-in for MobclickAgent (com.umeng.analytics, Umeng): a plain stand-in written from the app's callers.
package com.umeng.analytics

import android.content.Context
import android.util.Log

/** Umeng events: recorded in memory and logged, never sent. */
object MobclickAgent {
    private val recorded = mutableListOf<String>()

    /** The event ids reported so far, oldest first. */
    val events: List<String>
        get() = synchronized(recorded) { recorded.toList() }

    @JvmStatic
    fun onEvent(context: Context?, eventId: String?) {
        eventId ?: return
        synchronized(recorded) { recorded += eventId }
        Log.d("MobclickAgent", "onEvent $eventId")
    }

    /** An event with its parameters: the id is recorded as above, the parameters are logged. */
    @JvmStatic
    fun onEvent(context: Context?, eventId: String?, params: Map<String, String>?) {
        onEvent(context, eventId)
        Log.d("MobclickAgent", "onEvent $eventId $params")
    }

    /** Called before the app exits; the real SDK saves its queue here, this one has none. */
    @JvmStatic
    fun onKillProcess(context: Context?) {
        Log.d("MobclickAgent", "onKillProcess")
    }
}
