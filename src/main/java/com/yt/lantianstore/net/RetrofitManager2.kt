/*
 * Builds the merchant ApiService lazily with RetrofitManager's setup, so RetrofitManager.host must
 * be set before the first use.
 */
package com.yt.lantianstore.net

import com.yt.lantianstore.api.ApiService

/**
 * The merchant ("factory") API.
 */
object RetrofitManager2 {

    val service: ApiService by lazy { RetrofitManager.create(RetrofitManager.url("http://203.0.113.10:9001/")) }
}
