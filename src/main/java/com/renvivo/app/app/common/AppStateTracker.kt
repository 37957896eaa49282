package com.renvivo.app.app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells when the app goes to the background (its last visible activity stops) and when it comes
 * back (an activity starts again after that). The cold start is not a "coming back": the first
 * foreground report follows a background. Rotations (configuration changes) are not counted.
 */
object AppStateTracker {

    interface AppStateChangeListener {
        fun appTurnIntoForeground(activity: Activity)
        fun appTurnIntoBackground(activity: Activity)
    }

    private var startedCount = 0
    private var wentBackground = false
    private var callbacks: Application.ActivityLifecycleCallbacks? = null

    fun track(app: Application, listener: AppStateChangeListener) {
        callbacks?.let { app.unregisterActivityLifecycleCallbacks(it) }
        val cb = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (startedCount == 1 && wentBackground) {
                    wentBackground = false
                    listener.appTurnIntoForeground(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedCount > 0) startedCount--
                if (startedCount == 0 && !activity.isChangingConfigurations) {
                    wentBackground = true
                    listener.appTurnIntoBackground(activity)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        callbacks = cb
        app.registerActivityLifecycleCallbacks(cb)
    }
}
