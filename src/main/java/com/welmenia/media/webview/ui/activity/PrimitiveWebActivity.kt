/*
 * Hosts a WebView with a title bar and progress bar, handing both views to
 * BasePrimitiveWebActivity. onCreate styles the title bar, makes its right-hand close text finish
 * the activity, and loads mJumpUrl if it is set. Both fields are public Java fields, so they must
 * be assigned before onCreate runs.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.webview.base.BasePrimitiveWebActivity
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityPrimitiveBinding
import com.welmenia.media.widget.WebProgress

class PrimitiveWebActivity : BasePrimitiveWebActivity(R.layout.webview_activity_primitive) {

    // Binds to the first child of the content view set from the layout passed to the constructor
    private val binding: WebviewActivityPrimitiveBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The first access must come after super.onCreate has set the layout, otherwise there is
        // no child and this throws.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        WebviewActivityPrimitiveBinding.bind(root)
    }

    override fun getProgressBar(): WebProgress {
        return binding.progressBar
    }

    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBar.showTitleBarLightCompat()
        binding.titleBar
            .setRightTitle(R.string.close)
            .setRightColor(R.color.app_main_text_color_90.toColorInt())
            .setOnRightListener {
                finish()
            }

        mJumpUrl?.let { loadUrl(it) }
    }

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null
}
