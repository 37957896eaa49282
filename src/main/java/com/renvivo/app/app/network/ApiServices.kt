package com.renvivo.app.app.network

import com.renvivo.app.app.network.interceptor.CommonInterceptor
import com.renvivo.app.app.network.interceptor.log.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one [ApiService], built on first use against [ApiService.baseUrl] with the common
 * headers and the call log. (NetworkApi builds the same client with its cache and cookie jar.)
 */
val apiService: ApiService by lazy {
    val client = OkHttpClient.Builder()
        .addInterceptor(CommonInterceptor())
        .addInterceptor(LoggingInterceptor(tag = "HttpLog"))
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .build()
    Retrofit.Builder()
        .baseUrl(ApiService.baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
