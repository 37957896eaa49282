// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.franmontiel.persistentcookiejar.persistence): a small working replacement.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Keeps persistent cookies in SharedPreferences, each as its Set-Cookie header and URL. */
class SharedPrefsCookiePersistor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (_, value) -> decode(value as? String) }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) editor.putString(SetCookieCache.key(cookie), encode(cookie))
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) editor.remove(SetCookieCache.key(cookie))
        editor.apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    private fun encode(cookie: Cookie): String {
        val url = HttpUrl.Builder()
            .scheme(if (cookie.secure) "https" else "http")
            .host(cookie.domain)
            .encodedPath(cookie.path)
            .build()
        return url.toString() + "\n" + cookie.toString()
    }

    /**
     * Reads only the url-newline-header form that encode writes, so values the library stores in
     * its own serialized form decode to null and loadAll skips them.
     */
    private fun decode(value: String?): Cookie? {
        val parts = value?.split("\n", limit = 2) ?: return null
        if (parts.size != 2) return null
        val url = parts[0].toHttpUrlOrNull() ?: return null
        return Cookie.parse(url, parts[1])
    }
}
