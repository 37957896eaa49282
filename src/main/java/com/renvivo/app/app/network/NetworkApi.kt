/*
 * Fills in BaseNetworkApi's two builder hooks. The OkHttp hook sets the domain, a disk cache,
 * persistent cookies, three interceptors and timeouts. The Retrofit hook adds a converter that
 * uses the shared gson instance. INSTANCE gives one lazily created NetworkApi.
 */
package com.renvivo.app.app.network

import com.renvivo.app.app.ext.gson
import com.renvivo.app.app.network.interceptor.CommonInterceptor
import com.renvivo.app.app.network.interceptor.log.LoggingInterceptor
import com.renvivo.base.appContext
import com.renvivo.base.network.BaseNetworkApi
import com.renvivo.base.network.interceptor.CacheInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import libcore.net.okhttp.addOkDomain
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        builder.addOkDomain(ApiService.baseUrl)

        // The cache is 10 * 1024 * 1024 = 10,485,760 bytes under cacheDir/cxk_cache. Interceptors
        // run in the order they are added: Common, then Cache, then Logging. Logging therefore
        // sees the request after the first two have changed it. Connect timeout is 10 seconds;
        // read and write are 5 seconds each.
        builder
            .cache(Cache(File(appContext.cacheDir, "cxk_cache"), 10 * 1024 * 1024))
            .cookieJar(cookieJar)
            .addInterceptor(CommonInterceptor())
            .addInterceptor(CacheInterceptor())
            .addInterceptor(
                LoggingInterceptor(
                    tag = "HttpLog"
                )
            )
            //设置超时
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)

        ApiService.setDomain(ApiService.currentDoMain)

        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder
            //设置json转化
            .addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }


    companion object {
        /**
         * Synchronized lazy initialization, so concurrent first access still creates a single
         * NetworkApi.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    /**
     * Created on first use, inside setHttpClientBuilder. Cookies are kept in memory by
     * SetCookieCache and stored in SharedPreferences, so they survive app restarts.
     */
    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }
}
