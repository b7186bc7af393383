/*
 * Declares the provider's calls: enabled and ready checks, SDK setup from a context, user logout,
 * and its client id and app key.
 */
package com.welmenia.media.router

import android.content.Context

/**
 * The Youzan shop SDK as a service: TheRouter.get(YouzanService::class.java) gives its provider.
 */
interface YouzanService {

    fun isEnable(): Boolean

    fun initSdk(context: Context)

    fun isReady(): Boolean

    fun userLogout()

    fun getYouZanClientId(): String

    fun getYouZanAppKey(): String
}
