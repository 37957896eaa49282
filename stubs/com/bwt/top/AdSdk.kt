// Stand-in for AdSdk (bwt "JinDong" banner SDK, com.bwt.top): a plain stand-in written from the app's callers; no network call.
package com.bwt.top

import android.content.Context

/** SDK entry: init answers at once, success with a non-empty app id. */
class AdSdk private constructor() {
    private var debugMode = false
    private var baseUrl = ""

    var isInitialized = false
        private set

    fun setDebug(debug: Boolean): AdSdk = apply { debugMode = debug }

    fun setBaseHttp(url: String): AdSdk = apply { baseUrl = url }

    fun init(context: Context, appId: String, callback: (Boolean) -> Unit) {
        isInitialized = appId.isNotEmpty()
        callback(isInitialized)
    }

    companion object {
        private val instance = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = instance
    }
}
