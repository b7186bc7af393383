/*
 * Subclasses supply the views, and onCreate configures them once. loadUrl only hands a URL to the
 * WebView and relies on the clients set up in onCreate for progress and fonts.
 */
package com.welmenia.media.style.webview.base

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.jsapi.WeChatOpenIdJsApi
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.FontUtils
import com.welmenia.media.widget.WebProgress

/**
 * A screen showing one web page: the progress bar follows the page's loading, and the app's font is
 * served to the page.
 */
abstract class BasePrimitiveWebActivity(@LayoutRes layoutId: Int) : BaseActivity(layoutId) {

    abstract fun getProgressBar(): WebProgress

    abstract fun getWebView(): WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getProgressBar().setColor(SkinTheme.colorPrimary())
        val webView = getWebView()
        // JavaScript and DOM storage are switched on for the page's scripts and for the JS APIs
        // added below.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        (webView as? com.welmenia.media.jsbridge.webkit.DWebView)?.addJsApi(WeChatOpenIdJsApi())
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                getProgressBar().show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                getProgressBar().hide()
                (view as? DWebView)?.let { FontUtils.fontJsBridge(it) }
            }

            // Whatever FontUtils returns replaces the network response for that request; a null
            // result lets the WebView load it normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
                FontUtils.createFontWebResourceResponse(view, request)
        }
        webView.webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                getProgressBar().setWebProgress(newProgress)
            }
        }
    }

    fun loadUrl(url: String) {
        getWebView().loadUrl(url)
    }
}
