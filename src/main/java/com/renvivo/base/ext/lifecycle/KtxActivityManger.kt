package com.renvivo.base.ext.lifecycle

import android.app.Activity

/**
 * The activities alive in the app, fed by AppLifecycleTracker. The current activity is the one
 * resumed last (or created last, before any resume) that is not yet destroyed.
 */
object KtxActivityManger {

    private val activities = ArrayList<Activity>()

    val currentActivity: Activity?
        get() = synchronized(activities) { activities.lastOrNull() }

    /** Function form of [currentActivity]. */
    @JvmName("findCurrentActivity")
    fun getCurrentActivity(): Activity? = currentActivity

    /** Finishes every activity alive, for example before going back to login. */
    fun finishAllActivity() {
        val all = synchronized(activities) { ArrayList(activities).also { activities.clear() } }
        all.filterNot { it.isFinishing }.forEach { it.finish() }
    }

    internal fun pushActivity(activity: Activity) {
        synchronized(activities) {
            activities.remove(activity)
            activities.add(activity)
        }
    }

    internal fun popActivity(activity: Activity) {
        synchronized(activities) { activities.remove(activity) }
    }
}
