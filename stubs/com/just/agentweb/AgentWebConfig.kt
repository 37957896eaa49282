// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb): written from the app's callers.
package com.just.agentweb

import android.webkit.CookieManager

/** Cookies of the web pages (Android's CookieManager). */
object AgentWebConfig {
    @JvmStatic
    fun syncCookie(url: String?, cookie: String?) {
        if (url.isNullOrEmpty() || cookie == null) return
        val manager = CookieManager.getInstance()
        manager.setAcceptCookie(true)
        manager.setCookie(url, cookie)
        manager.flush()
    }

    @JvmStatic
    fun getCookiesByUrl(url: String?): String? = url?.let { CookieManager.getInstance().getCookie(it) }

    @JvmStatic
    fun removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
