package com.renvivo.app.app.network.interceptor.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call under [tag]: the request line, then the status, the time taken and the start of
 * the response body (read through a peek, so the caller still gets the whole body).
 */
class LoggingInterceptor(private val tag: String = "HttpLog") : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(tag, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.e(tag, "<-- HTTP FAILED: ${request.url} $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        val body = response.peekBody(MAX_BODY_LOG).string()
        Log.d(tag, "<-- ${response.code} ${request.url} (${ms}ms) $body")
        return response
    }

    private companion object {
        const val MAX_BODY_LOG = 4096L
    }
}
