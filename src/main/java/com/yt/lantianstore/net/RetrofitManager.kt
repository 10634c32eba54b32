package com.yt.lantianstore.net

import com.yt.lantianstore.api.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The shop's /mobile/ API.
 */
object RetrofitManager {

    /**
     * The one setting for where the shop's servers are: null keeps the addresses that the code
     * names; the start and the tests point it at another server ("http://host:port").
     */
    @JvmField
    var host: String? = null

    /** A server address of the code, moved to [host] when that is set. */
    @JvmStatic
    fun url(named: String): String = host?.let { named.replaceFirst(Regex("^https?://[^/]+"), it) } ?: named

    val service: ApiService by lazy { create(url("http://203.0.113.10:8080/mobile/")) }

    internal fun create(baseUrl: String): ApiService {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
