package com.renvivo.app.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renvivo.app.app.ext.appCtx
import com.renvivo.app.app.utils.log.ALog

/**
 * Watches every activity start of the app and writes it to the file log (screen and the extras'
 * keys), which is what the feedback log needs to retrace a user's path. The hook sits on the
 * activity lifecycle, so it sees activities started by any means (router, deep link, SDK).
 */
object HookUtils {

    private var hooked = false

    fun hookStartActivity() {
        if (hooked) return
        hooked = true
        appCtx.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val keys = activity.intent?.extras?.keySet()?.joinToString(",").orEmpty()
                ALog.dToFile("StartActivity", "${activity.javaClass.name} extras[$keys] restored=${savedInstanceState != null}")
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
