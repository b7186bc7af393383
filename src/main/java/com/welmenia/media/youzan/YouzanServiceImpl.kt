/*
 * Implements the router's YouzanService by delegating to YouzanManager, with two guards added.
 * Initialization runs only when both credentials are present. Logout runs only once the SDK
 * reports ready.
 */
package com.welmenia.media.youzan

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.welmenia.media.router.YouzanService

class YouzanServiceImpl : YouzanService {

    /**
     * 是否启用
     */
    override fun isEnable(): Boolean {
        return YouzanManager.isEnable()
    }

    /**
     * 初始化sdk
     */
    override fun initSdk(context: Context) {
        if (isEnable()) {
            YouzanManager.initSdk(context)
        }
    }

    /**
     * 判断SDK是否已经加载完毕
     */
    override fun isReady(): Boolean {
        return YouzanManager.isReady()
    }

    /**
     * 清除数据
     */
    override fun userLogout() {
        try {
            if (isReady()) {
                // Uses the application context, so logout can run without an Activity, and any
                // exception is swallowed.
                YouzanManager.userLogout(Utils.getApp().applicationContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 有赞clientId
     */
    override fun getYouZanClientId(): String {
        return YouzanManager.getYouZanClientId()
    }

    /**
     * 有赞appKey
     */
    override fun getYouZanAppKey(): String {
        return YouzanManager.getYouZanAppKey()
    }
}
