// Stand-in for OkDomain's addOkDomain (libcore.net.okhttp): a small working replacement written from the app's callers.
package libcore.net.okhttp

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Switches the base URL at run time: requests made against the base URL given to
 * [addOkDomain] go to the domain last given to [setDomain] instead (same path below it).
 */
object OkDomain {
    @Volatile
    var domain: HttpUrl? = null
        private set

    /** Sends later requests to [url] (null or blank: back to the base URL). */
    @JvmStatic
    fun setDomain(url: String?) {
        domain = url?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull()
    }

    internal fun interceptor(baseUrl: String): Interceptor {
        val base = baseUrl.toHttpUrlOrNull()
        return Interceptor { chain ->
            val request = chain.request()
            val target = domain
            val url = request.url
            if (base == null || target == null || target == base || !isUnder(url, base)) {
                chain.proceed(request)
            } else {
                val rest = url.encodedPath.removePrefix(base.encodedPath.removeSuffix("/"))
                val newUrl = url.newBuilder()
                    .scheme(target.scheme)
                    .host(target.host)
                    .port(target.port)
                    .encodedPath(target.encodedPath.removeSuffix("/") + rest.ifEmpty { "/" })
                    .build()
                chain.proceed(request.newBuilder().url(newUrl).build())
            }
        }
    }

    private fun isUnder(url: HttpUrl, base: HttpUrl) =
        url.scheme == base.scheme && url.host == base.host && url.port == base.port &&
            url.encodedPath.startsWith(base.encodedPath.removeSuffix("/"))
}

/** Lets [OkDomain.setDomain] redirect requests made against [baseUrl]. */
fun OkHttpClient.Builder.addOkDomain(baseUrl: String): OkHttpClient.Builder =
    addInterceptor(OkDomain.interceptor(baseUrl))
