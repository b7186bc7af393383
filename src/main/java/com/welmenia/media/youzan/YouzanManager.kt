/*
 * Wraps the Youzan SDK for the app. It reads the client id and app key from the app's manifest
 * meta-data, builds the SDK's init config from them, and exposes readiness and logout. Callers are
 * expected to check isEnable before initSdk, since initSdk does not check it. Initialization
 * reports its result asynchronously through a callback that only logs it, so isReady is how
 * callers learn whether setup worked.
 */
package com.welmenia.media.youzan

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.welmenia.media.extensions.logE
import com.youzan.androidsdk.InitConfig
import com.youzan.androidsdk.YouzanLog
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter

object YouzanManager {

    // 有赞clientId
    private const val CLIENT_ID = "youzan_client_id"

    // 有赞appKey
    private const val APP_KEY = "youzan_app_key"

    fun isEnable(): Boolean {
        // Both values must be non-empty, so a missing or blank entry for either key disables the
        // integration.
        return getYouZanClientId().isNotEmpty() && getYouZanAppKey().isNotEmpty()
    }

    fun getYouZanAppKey(): String {
        return MetaDataUtils.getMetaDataInApp(APP_KEY)
    }

    fun getYouZanClientId(): String {
        return MetaDataUtils.getMetaDataInApp(CLIENT_ID)
    }

    /**
     * 初始化sdk
     */
    fun initSdk(context: Context) {
        try {
            // SDK logging follows whether the running build is debuggable.
            YouzanLog.isDebug(AppUtils.isAppDebug())
            val config = InitConfig.builder()
                    .clientId(getYouZanClientId())
                    .appkey(getYouZanAppKey())
                    .adapter(YouzanBasicSDKAdapter())
                    .initCallBack { success, msg ->
                        logE("有赞初始化回调:$success  $msg", "YouzanManager")
                    }.build()
            // Any exception thrown while building the config or initializing is caught below, so a
            // bad setup only prints a stack trace and isReady stays the signal to check.
            YouzanSDK.init(context, config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断SDK是否已经加载完毕
     */
    fun isReady(): Boolean {
        return YouzanSDK.isReady()
    }

    /**
     * 清除登录数据
     */
    fun userLogout(context: Context) {
        YouzanSDK.userLogout(context)
    }
}
