/*
 * A process-wide singleton that holds the tenant id from the build config and a mutable base URL,
 * which RetrofitClient reads each time it creates a service.
 */
package com.welmenia.media.global

import com.tornerex.wusheng.BuildConfig

/**
 * Where the app finds its server and which tenant it is. The base URL is a setting: runs and
 * tests point it at the content server on this machine.
 */
class GlobalConfig private constructor() {

    companion object {
        private val instance = GlobalConfig()

        @JvmStatic
        fun getInstance() = instance
    }

    val tenant: String = BuildConfig.TENANT_ID

    var baseUrl: String = "http://localhost:8080/"

    /**
     * Always returns the current baseUrl, so changing baseUrl changes this too.
     */
    val baseResourceUrl: String
        get() = baseUrl
}
