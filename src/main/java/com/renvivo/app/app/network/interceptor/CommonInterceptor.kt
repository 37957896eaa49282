package com.renvivo.app.app.network.interceptor

import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every back-end call carries, the same keys and values Cookies gives web pages:
 * the session token from MMKV "token" as Authorization (when signed in), and the app's Version,
 * App-Type (3 = parent app, the only flavour built) and Brand (1 = Renvivo).
 */
class CommonInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Version", VERSION)
            .header("App-Type", APP_TYPE)
            .header("Brand", BRAND)
        val token = MMKV.defaultMMKV().decodeString("token")
        if (!token.isNullOrEmpty()) builder.header("Authorization", token)
        return chain.proceed(builder.build())
    }

    private companion object {
        const val VERSION = "1.40.0"
        const val APP_TYPE = "3"
        const val BRAND = "1"
    }
}
