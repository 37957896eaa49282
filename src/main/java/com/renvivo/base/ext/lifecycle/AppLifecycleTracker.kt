package com.renvivo.base.ext.lifecycle

import android.app.Activity
import android.os.Bundle

/**
 * Registered by BaseApp: keeps KtxActivityManger's list of activities and sets
 * KtxAppLifeObserver.isForeground when the first activity starts and the last one stops.
 */
internal object AppLifecycleTracker : KtxLifeCycleCallBack() {

    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxActivityManger.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            KtxAppLifeObserver.isForeground.value = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        KtxActivityManger.pushActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount = (startedCount - 1).coerceAtLeast(0)
        if (startedCount == 0) {
            KtxAppLifeObserver.isForeground.value = false
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        KtxActivityManger.popActivity(activity)
    }
}
