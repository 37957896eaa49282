// Stand-in for UMConfigure (com.umeng.commonsdk, Umeng): a plain stand-in written from the app's callers.
package com.umeng.commonsdk

import android.content.Context

/** Umeng's set-up, kept as state; nothing is sent. */
object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    private var logEnabled = false
    var appKey: String? = null
        private set
    var channel: String? = null
        private set
    var initialized = false
        private set

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun preInit(context: Context?, appKey: String?, channel: String?) {
        this.appKey = appKey
        this.channel = channel
    }

    @JvmStatic
    fun init(context: Context?, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        preInit(context, appKey, channel)
        initialized = true
    }
}
