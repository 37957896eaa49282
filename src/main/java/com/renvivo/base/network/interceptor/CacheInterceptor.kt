package com.renvivo.base.network.interceptor

import com.renvivo.base.network.manager.NetworkStateManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * With no network, a request is answered from the HTTP cache (entries up to [day] days old);
 * with a network it goes to the server as usual.
 */
class CacheInterceptor(private val day: Int = 7) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkStateManager.getInstance().isConnected) {
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(day, TimeUnit.DAYS).build())
                .build()
        }
        return chain.proceed(request)
    }
}
