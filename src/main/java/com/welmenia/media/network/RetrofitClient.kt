/*
 * Builds Retrofit services that use Gson conversion.
 */
package com.welmenia.media.network

import com.welmenia.media.global.GlobalConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services (Gson over OkHttp) on the configured base URL.
 */
object RetrofitClient {

    /**
     * Builds a new Retrofit on every call, so a change to the GlobalConfig baseUrl applies to
     * services created afterwards; Retrofit requires the URL to end in '/'.
     */
    inline fun <reified T> create(): T = Retrofit.Builder()
        .baseUrl(GlobalConfig.getInstance().baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)
}
