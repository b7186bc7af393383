/*
 * Chooses the app typeface and applies it to inflated views and to web pages. The font type is
 * kept in MMKVAppSettings behind curFontType. Setters that change it call initFont, which
 * reinstalls ViewPump with a Calligraphy config pointing at the asset from getCurFontPath. For web
 * content, fontJsBridge injects an @font-face rule naming FONT_FACE_WEB_NAME, and
 * createFontWebResourceResponse serves requests containing that name from the same asset.
 */
package com.welmenia.media.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.welmenia.mapview.view.MapView
import com.welmenia.media.basiclib.R
import com.welmenia.media.calendar.CalendarView
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.tbs.DWebView
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.io.InputStream

//字体工具类
object FontUtils {
    /**
     * FONT_SERIF_NEW and FONT_SERIF are handled the same way below, and any other value acts like
     * FONT_SYS.
     */
    const val FONT_SYS = 1
    const val FONT_SERIF_NEW = 2
    const val FONT_SERIF = 4

    private const val FONT_FAMILY = "myFont"
    private const val FONT_FACE_WEB_NAME = "$FONT_FAMILY.ttf"


    val serifUrl: String
        get() = GlobalConfig.getInstance().baseResourceUrl + "font-package/SourceHanSerifCN.otf"

    var curFontType: Int
        get() = MMKVAppSettings.fontType
        set(value) {
            MMKVAppSettings.fontType = value
        }

    var isUserSetFont
        get() = MMKVAppSettings.isUserSetFont
        set(value) {
            MMKVAppSettings.isUserSetFont = value
        }

    /**
     * Only views inflated after ViewPump.init get the new typeface. CalendarView and MapView are
     * registered so that their typeface is set through setTypeface.
     */
    fun initFont() {
        val config = CalligraphyConfig.Builder()
                .setDefaultFontPath(getCurFontPath())
                .setFontAttrId(R.attr.fontPath)
                .addCustomViewWithSetTypeface(CalendarView::class.java)
                .addCustomViewWithSetTypeface(MapView::class.java)
                .build()

        val viewPump = ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(config))
                .build()

        ViewPump.init(viewPump)
    }



    private fun getCurFontPath(): String? {
        return when (curFontType) {
            // Both serif types share one bundled asset, while FONT_SYS and unknown values return
            // null.
            FONT_SERIF_NEW, FONT_SERIF -> "fonts/SourceHanSerifCN.otf"
            else -> null
        }
    }

    //是否下载了宋体字体包
    fun isDownloadSerif(): Boolean {
        val fontPath = MMKVAppSettings.fontPath
        return fontPath != null && fontPath.isNotEmpty()
    }

    //卸载字体
    fun uninstallSerif() {
        // fontPath is cleared only when the delete succeeds, so after a failed delete
        // isDownloadSerif still returns true.
        if (FileUtils.delete(MMKVAppSettings.fontPath)) {
            MMKVAppSettings.fontPath = null
        }
    }

    fun setSerifFont() {
        curFontType = FONT_SERIF_NEW
        initFont()
    }

    fun setSystemDefaultFont() {
        curFontType = FONT_SYS
        initFont()
    }

    fun setFont(fontType: Int) {
        // An unchanged type skips the rebuild, whereas setSerifFont and setSystemDefaultFont
        // always call initFont.
        if (curFontType != fontType) {
            curFontType = fontType
            initFont()
        }


    }

    fun isFontFile(fontPath: String): Boolean {
        // The extension is compared case-sensitively, so "a/b.ttf" matches and "a/b.TTF" does not.
        return FileUtils.getFileExtension(fontPath) == "otf" || FileUtils.getFileExtension(fontPath) == "ttf"
    }

    fun recreate() {
        val needRecreateList = listOf(
            "com.welmenia.media.main.ui.activitys.MainActivity",
            "com.welmenia.media.center.ui.activity.AccountActivity",
            "com.welmenia.media.center.ui.activity.SettingsActivity",
            "com.welmenia.media.center.ui.activity.FontActivity"
        )

        // Activities are matched by exact class name, so subclasses of these activities are not
        // recreated.
        ActivityUtils.getActivityList().filter { it.javaClass.name in needRecreateList }
            .forEach { it.recreate() }
    }

    fun createFontWebResourceResponse(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?
    ): WebResourceResponse? {
        val url = webResourceRequest?.url?.toString()
        // Returning null lets the WebView load the request itself. A response is built only for a
        // non-empty URL containing myFont.ttf while a serif type is active, such as the request
        // made for the rule that fontJsBridge injects.
        return if (!url.isNullOrEmpty() && (curFontType == FONT_SERIF_NEW || curFontType == FONT_SERIF) && url.contains(
                FONT_FACE_WEB_NAME
            )
        ) {
            val curFontPath = getCurFontPath()
            if (curFontPath != null && webView != null) {
                val stream: InputStream? = webView.context?.assets?.open(curFontPath)
                if (stream != null) {
                    return WebResourceResponse(
                        "application/x-font-ttf",
                        "UTF8",
                        stream
                    )
                }
                return null
            }
            null
        } else {
            null
        }
    }

    fun fontJsBridge(webView: DWebView) {
        // Does nothing for FONT_SYS. Otherwise the script appends a style that forces FONT_FAMILY
        // on every element with !important and also sets it on body.
        if (curFontType == FONT_SERIF_NEW || curFontType == FONT_SERIF) {
            webView.loadUrl(
                "javascript:" + "!function(){" +
                        "s=document.createElement('style');" +
                        "s.innerHTML=\"@font-face{font-family:$FONT_FAMILY; src:url('****/$FONT_FACE_WEB_NAME');}" +
                        "*{font-family:$FONT_FAMILY !important;}\";" +
                        "document.getElementsByTagName('head')[0].appendChild(s);" +
                        "document.getElementsByTagName('body')[0].style.fontFamily = \"$FONT_FAMILY\";" +
                        "}()"
            )
        }
    }

}
