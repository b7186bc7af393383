/*
 * Follows a URL from startX5Container into PrimitiveWebActivity. The intent the extension started
 * is taken from the application's shadow and given a title extra, then used to build the activity.
 * The activity must show that title, load the URL in its web view, and finish when the title bar's
 * right view is tapped.
 */
package com.welmenia.media.webview.ui.activity

import android.webkit.WebView
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.webview.R
import com.welmenia.media.widget.toolbar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrimitiveWebActivityTest {

    @Test
    fun startX5ContainerOpensThePageThroughTheInjecterAndCloseFinishesIt() {
        "https://example.org/news/1".startX5Container()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(PrimitiveWebActivity::class.java, intent.putExtra("jumpTitle", "T")).setup().get()

        assertEquals("T", activity.mJumpTitle)
        assertEquals("https://example.org/news/1", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.findViewById<TitleBar>(R.id.titleBar).rightView.performClick()
        assertTrue(activity.isFinishing)
    }
}
