/*
 * Defines the contract for handlers that a page can call, and the callback that sends their JSON
 * answer back into the web view.
 */
package com.welmenia.media.jsbridge.webkit

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * One call a page can make: [method] is its name, [handle] answers it through the param's callback.
 */
abstract class JsApi {
    abstract fun method(): String

    abstract fun handle(webView: DWebView, jsCallParam: JsCallParam?)
}

class JsCallParam(val param: String?, @JvmField val mCallback: JsCallback)

/** Answers the page: [ret] 0 is success, else [errMsg] says why; data is JSON text or null. */
class JsCallback(private val callbackId: String) {
    var ret = 0
    var errMsg: String? = null

    fun callback(webView: DWebView, data: String?) {
        val answer = JsonObject().apply {
            addProperty("ret", ret)
            addProperty("errMsg", errMsg)
            // data is parsed so it is embedded as JSON, not as a quoted string; null data becomes
            // a JSON null.
            add("data", data?.let { JsonParser.parseString(it) })
        }
        // The JsonObject's text is placed directly as the second argument. It is posted so
        // evaluateJavascript runs on the UI thread whichever thread calls callback.
        webView.post { webView.evaluateJavascript("window._jsbridgeCallback('$callbackId', $answer)", null) }
    }
}
