// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): a small working replacement written from the app's callers.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * OkHttp cookies kept in [cache] and, for cookies with an expiry, in [persistor] (so they live
 * across restarts). Expired cookies are dropped when a request asks for its cookies.
 */
class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cache.snapshot().filter { it.expiresAt < now }
        expired.forEach { cache.remove(it) }
        if (expired.isNotEmpty()) persistor.removeAll(expired)
        return cache.snapshot().filter { it.matches(url) }
    }

    @Synchronized
    fun clear() {
        cache.clear()
        persistor.clear()
    }
}
