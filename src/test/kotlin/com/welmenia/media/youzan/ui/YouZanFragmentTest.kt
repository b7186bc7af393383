/*
 * Checks the Youzan fragment hosted in EjectMainActivity. The intent extras select the fragment
 * and its URL, and the fragment's browser loads that URL. Back presses go through the page's
 * history before the host finishes. followLinkToAGoodsPage comes from YouZanActivityTest in the
 * same package.
 */
package com.welmenia.media.youzan.ui

import android.content.Intent
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.youzan.R
import com.youzan.androidsdk.basic.YouzanBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YouZanFragmentTest {

    @Test
    fun loadsTheUrlOfItsArgumentsAndStepsBackInsideItsHost() {
        val intent = Intent().putExtra("jumpContentType", "3").putExtra("jumpUrl", SHOP)
        val host = Robolectric.buildActivity(EjectMainActivity::class.java, intent).setup().get()
        val browser = host.findViewById<YouzanBrowser>(R.id.you_zan)
        assertEquals(SHOP, shadowOf(browser).lastLoadedUrl)

        followLinkToAGoodsPage(browser)
        // the fragment goes back in its page, so the host stays
        host.onBackPressed()
        assertEquals(SHOP, browser.url)
        assertFalse(host.isFinishing)
        // With no history left, the back press reaches the host and finishes it.
        host.onBackPressed()
        assertTrue(host.isFinishing)
    }
}
