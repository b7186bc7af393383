/*
 * Answers the JavaScript call getWeChatOpenId by running a WeChat login through
 * thirdLoginCallback. On failure it replies with ret 2 and an error message, and on success it
 * replies with JSON holding userId as openId.
 */
package com.welmenia.media.style.webview.jsapi

import cn.sharesdk.wechat.friends.Wechat
import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.share.thirdLoginCallback

class WeChatOpenIdJsApi : JsApi() {
    override fun method(): String {
        return "getWeChatOpenId"
    }

    override fun handle(webView: DWebView, jsCallParam: JsCallParam?) {
        // When jsCallParam is null the login still runs, but the null-safe calls below send no
        // reply.
        val mCallback = jsCallParam?.mCallback
        thirdLoginCallback(
            Wechat.NAME,
            {
                mCallback?.ret = 2
                mCallback?.errMsg = "授权错误"
                mCallback?.callback(webView, null)
            },
            {
                mCallback?.callback(
                    webView,
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                        .toJson(OpenIdModel(it.userId), OpenIdModel::class.java)
                )
            }
        )
    }

    data class OpenIdModel(
        val openId: String?
    )
}
