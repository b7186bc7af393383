package com.welmenia.media.youzan.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FragmentUtils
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
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = YouZanFragment().apply { arguments = bundleOf("jumpUrl" to SHOP) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val browser = fragment.requireView().findViewById<YouzanBrowser>(R.id.you_zan)
        assertEquals(SHOP, shadowOf(browser).lastLoadedUrl)

        followLinkToAGoodsPage(browser)
        // false: the fragment went back in its page, so the host stays
        assertFalse(FragmentUtils.dispatchBackPress(host.supportFragmentManager))
        assertEquals(SHOP, browser.url)
        assertTrue(FragmentUtils.dispatchBackPress(host.supportFragmentManager))
    }
}
