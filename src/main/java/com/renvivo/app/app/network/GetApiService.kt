package com.renvivo.app.app.network

/** The function form of [apiService] that some callers use (a file of its own, so the JVM names differ). */
fun getApiService(): ApiService = apiService
