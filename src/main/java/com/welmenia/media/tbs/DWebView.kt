package com.welmenia.media.tbs

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view (X5 in the full app).
 */
open class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
