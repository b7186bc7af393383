/*
 * Bridges JavaScript calls from the page to JsApi handlers kept by method name. Handlers run on
 * the UI thread.
 */
package com.welmenia.media.jsbridge.webkit

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface

/**
 * A web view whose pages call the registered [JsApi]s: `window._jsbridge.call(method, param, callbackId)`;
 * the answer comes back through `window._jsbridgeCallback(callbackId, {ret, errMsg, data})`.
 */
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.welmenia.media.tbs.DWebView(context, attrs) {

    private val apis = HashMap<String, JsApi>()

    init {
        // Without JavaScript the page cannot reach _jsbridge at all.
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "_jsbridge")
    }

    fun addJsApi(api: JsApi) {
        // A second api with the same method name replaces the first.
        apis[api.method()] = api
    }

    inner class Bridge {
        @JavascriptInterface
        fun call(method: String, param: String?, callbackId: String) {
            // JavascriptInterface methods are called off the UI thread, so the handler is posted
            // to it; an unknown method never gets a callback.
            post { apis[method]?.handle(this@DWebView, JsCallParam(param, JsCallback(callbackId))) }
        }
    }
}
