/*
 * Checks how FontUtils.setFont switches the app font. It rebuilds ViewPump so inflated text gets
 * the chosen typeface. It also decides whether a web view is served the font file and given the
 * @font-face rule. The selected font is global state held by FontUtils, so each test sets it first
 * instead of relying on another test's choice.
 */
package com.welmenia.media.utils

import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.welmenia.media.tbs.DWebView
import io.github.inflationx.calligraphy3.TypefaceUtils
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun serifFontReachesInflatedText() {
        FontUtils.setFont(FontUtils.FONT_SERIF)
        val text = LayoutInflater.from(ViewPumpContextWrapper.wrap(context))
            .inflate(android.R.layout.simple_list_item_1, null) as TextView
        // assertSame holds because calligraphy's TypefaceUtils caches each loaded typeface by
        // asset path, so the view and this call share one object.
        assertSame(TypefaceUtils.load(context.assets, "fonts/SourceHanSerifCN.otf")!!, text.typeface)
    }

    @Test
    fun setFontReinitialisesOnlyOnChange() {
        // Setting the font already in use must keep the same ViewPump instance; a different font
        // must replace it and update curFontType.
        FontUtils.setFont(FontUtils.FONT_SERIF_NEW)
        val pump = ViewPump.get()
        FontUtils.setFont(FontUtils.FONT_SERIF_NEW)
        assertSame(pump, ViewPump.get())
        FontUtils.setFont(FontUtils.FONT_SYS)
        assertEquals(FontUtils.FONT_SYS, FontUtils.curFontType)
        assertTrue(pump !== ViewPump.get())
    }

    @Test
    fun fontFileIsServedOnlyForSerifAndFontFaceUrls() {
        val webView = DWebView(context)
        FontUtils.setFont(FontUtils.FONT_SERIF)
        // Only a request for the font-face path gets a response with data, and only while a serif
        // font is set. Other URLs, and the system font, give null.
        assertNotNull(FontUtils.createFontWebResourceResponse(webView, request("https://x/****/myFont.ttf"))!!.data)
        assertNull(FontUtils.createFontWebResourceResponse(webView, request("https://x/app.css")))
        FontUtils.setFont(FontUtils.FONT_SYS)
        assertNull(FontUtils.createFontWebResourceResponse(webView, request("https://x/****/myFont.ttf")))
    }

    @Test
    fun fontJsBridgeInjectsOnlyForSerif() {
        val webView = DWebView(context)
        FontUtils.setFont(FontUtils.FONT_SYS)
        FontUtils.fontJsBridge(webView)
        // With the system font, nothing is loaded into the web view.
        assertNull(shadowOf(webView).lastLoadedUrl)
        FontUtils.setFont(FontUtils.FONT_SERIF_NEW)
        FontUtils.fontJsBridge(webView)
        // With a serif font, the loaded URL carries an @font-face rule for myFont.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("@font-face{font-family:myFont"))
    }

    /**
     * A minimal GET for a non-main-frame resource without headers; only the URL differs between
     * cases.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
