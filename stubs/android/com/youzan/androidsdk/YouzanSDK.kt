// Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no public registry serves: a plain
// sign-in/shop service written for this project; only the members the app calls exist.
package com.youzan.androidsdk

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter

object YouzanSDK {

    private var config: InitConfig? = null

    /** Ready only after an init with a client id and an app key. */
    fun init(context: Context, config: InitConfig) {
        val ok = config.clientId.isNotEmpty() && config.appkey.isNotEmpty()
        this.config = config.takeIf { ok }
        if (YouzanLog.debug) Log.d("YouzanSDK", "init $ok")
        config.initCallBack?.readyCallBack(ok, if (ok) "ready" else "clientId or appkey is empty")
    }

    fun isReady(): Boolean = config != null

    fun userLogout(context: Context) {
        CookieManager.getInstance().removeAllCookies(null)
    }

    /** Answers a token made from the client id and the user id it is given. */
    fun yzlogin(userId: String?, avatar: String?, extra: String?, nickName: String?, gender: String?, callback: YzLoginCallback) {
        val clientId = config?.clientId
        if (clientId == null || userId.isNullOrEmpty()) {
            callback.onFail(if (clientId == null) "sdk not ready" else "no user id")
        } else {
            callback.onSuccess(YouzanToken("$clientId-$userId", "open_cookie_$clientId", userId))
        }
    }
}

class InitConfig private constructor(
    val clientId: String,
    val appkey: String,
    val adapter: YouzanBasicSDKAdapter?,
    val initCallBack: InitCallBack?
) {
    fun interface InitCallBack {
        fun readyCallBack(success: Boolean, msg: String?)
    }

    class Builder {
        private var clientId = ""
        private var appkey = ""
        private var adapter: YouzanBasicSDKAdapter? = null
        private var initCallBack: InitCallBack? = null

        fun clientId(value: String) = apply { clientId = value }
        fun appkey(value: String) = apply { appkey = value }
        fun adapter(value: YouzanBasicSDKAdapter) = apply { adapter = value }
        fun initCallBack(value: InitCallBack) = apply { initCallBack = value }
        fun build() = InitConfig(clientId, appkey, adapter, initCallBack)
    }

    companion object {
        fun builder() = Builder()
    }
}

object YouzanLog {
    var debug = false

    fun isDebug(debug: Boolean) {
        this.debug = debug
    }
}

class YouzanToken(val accessToken: String, val cookieKey: String, val cookieValue: String)

interface YzLoginCallback {
    fun onSuccess(token: YouzanToken?)
    fun onFail(msg: String?)
}
