/*
 * Shares one Handler on the main looper, which the HuiChuan ad code uses to post, delay and remove
 * work on the main thread.
 */
package com.renvivo.app.app.ad.huichuan

import android.os.Handler
import android.os.Looper

/**
 * 汇川（自有）广告的公共入口：主线程调度
 */
object HuiChuan {

    const val TAG = "HuiChuan"

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Passing the same Runnable to removeFromMainThread cancels it; RewardVideoActivity's
     * countdown relies on this.
     */
    fun postOnMainThread(runnable: Runnable, delayMs: Long = 0L) {
        mainHandler.postDelayed(runnable, delayMs)
    }

    fun postOnMainThread(block: () -> Unit) {
        mainHandler.post(block)
    }

    fun removeFromMainThread(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }
}
