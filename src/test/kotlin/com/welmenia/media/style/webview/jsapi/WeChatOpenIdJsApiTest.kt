/*
 * Checks the getWeChatOpenId call a web page makes through the JavaScript bridge of
 * PrimitiveWebActivity's DWebView. The helper opens the activity on a page and calls the bridge
 * object registered as _jsbridge with callback id 7. It then lets the main looper run and returns
 * the script evaluated in answer. Each test sets the Wechat platform's signed-in user first.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Intent
import android.os.Looper
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.webview.R
import com.welmenia.media.webview.ui.activity.PrimitiveWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeChatOpenIdJsApiTest {

    /** What the web page gets back when it calls getWeChatOpenId. */
    private fun pageCallsGetWeChatOpenId(): String {
        val activity = Robolectric.buildActivity(PrimitiveWebActivity::class.java, Intent().putExtra("jumpUrl", "https://example.org/")).setup().get()
        val webView = activity.findViewById<DWebView>(R.id.webView)
        (shadowOf(webView).getJavascriptInterface("_jsbridge") as DWebView.Bridge).call("getWeChatOpenId", null, "7")
        // The answer is delivered through posted work, so the looper must run before the last
        // evaluated script holds it.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun answersTheOpenIdOfTheSignedInWechatUser() {
        ShareSDK.getPlatform(Wechat.NAME).db.userId = "o-wx-42"
        // The callback echoes id 7 and wraps the open id in data, with ret 0.
        assertEquals("window._jsbridgeCallback('7', {\"ret\":0,\"errMsg\":null,\"data\":{\"openId\":\"o-wx-42\"}})", pageCallsGetWeChatOpenId())
    }

    @Test
    fun answersAnAuthorisationErrorWithoutASignedInUser() {
        ShareSDK.getPlatform(Wechat.NAME).db.userId = null
        // Without a user, the page gets ret 2, the fixed error text and null data.
        assertEquals("window._jsbridgeCallback('7', {\"ret\":2,\"errMsg\":\"授权错误\",\"data\":null})", pageCallsGetWeChatOpenId())
    }
}
