// Stand-in for the Youzan shop SDK's browser (com.youzan.androidsdk.basic), which no public registry
// serves: a plain WebView written for this project; only the members the app calls exist.
package com.youzan.androidsdk.basic

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent

open class YouzanBasicSDKAdapter

class YouzanBrowser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var authEvent: AbsAuthEvent? = null

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(JsBridge(), "YouzanJSBridge")
    }

    /** What the shop's pages call. */
    inner class JsBridge {
        @JavascriptInterface
        fun login(needLogin: Boolean) {
            post { authEvent?.call(context, needLogin) }
        }
    }

    fun subscribe(event: AbsAuthEvent) {
        authEvent = event
    }

    /**
     * The event is dropped and never fires, unlike the Youzan SDK's browser, which calls a
     * subscribed event when its page triggers it.
     */
    fun subscribe(event: AbsCheckAuthMobileEvent) {
    }

    /** Puts the signed-in user's cookie on the page and reloads it. */
    fun sync(token: YouzanToken) {
        url?.let {
            CookieManager.getInstance().setCookie(it, "${token.cookieKey}=${token.cookieValue}")
            reload()
        }
    }
}
