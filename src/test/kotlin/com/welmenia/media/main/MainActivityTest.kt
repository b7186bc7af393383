/*
 * Robolectric tests of the main screen against the local content server. Each test launches
 * MainActivity and pumps the main looper until a condition holds or ten seconds pass. It then
 * checks the tab titles, the fragment in the container and values saved in the MMKV stores and
 * UserSaved. The cases cover a first install, a stored template that is on, one that is off, and a
 * failing bottom-tab request.
 */
package com.welmenia.media.main

import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.tornerex.wusheng.R
import com.welmenia.media.ContentServerRule
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.StateLayout
import com.welmenia.stub.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Each test gets its own server, and routes a test adds apply only to that instance.
     */
    @get:Rule
    val server = ContentServerRule()

    private fun launch(done: MainActivity.() -> Boolean): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The loop idles the main looper and sleeps 20 ms until done is true, failing after 10 s
        // of wall-clock time.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    /** Tab titles, the selected one in brackets, then the content fragment shown. */
    private fun MainActivity.screen(): List<String> =
        findViewById<LinearLayout>(R.id.tabStrip).children.map { (it as TextView).text.toString().let { t -> if (it.isSelected) "[$t]" else t } }.toList() +
            supportFragmentManager.findFragmentById(R.id.container)?.javaClass?.simpleName.toString()

    /**
     * Ready once anything has been added to the container view.
     */
    private fun tabsShown(): MainActivity.() -> Boolean = { findViewById<ViewGroup>(R.id.container).childCount > 0 }

    @Test
    fun firstStartShowsDefaultTemplateTabsWithStartupTabSelected() {
        var userAsked = false
        // Flags any call to the user-info endpoint.
        server.server.route("/api/user/info") { _, _ -> userAsked = true; null }
        MMKVTenantOwner.bottom_navigate_id = "tpl-card" // ignored on first install
        val activity = launch(tabsShown())
        assertEquals(listOf("首页", "[视频]", "专题", "商城", "NewsListFragment"), activity.screen())
        // The stored template id is replaced by the default one.
        assertEquals("tpl-default", MMKVTenantOwner.bottom_navigate_id)
        assertEquals("wS9k2Tq7", MMKVTenantOwner.signKey)
        assertEquals(Color.parseColor("#E53935"), SkinTheme.colorPrimary())
        // The launch clears the initial-install flag.
        assertFalse(MMKVAppSettings.isInitialInstall)
        assertFalse(userAsked) // logged out
    }

    @Test
    fun storedTemplateSwitchedOnIsUsed() {
        // Marks the install as not the first, so the stored template id is honoured.
        MMKVAppSettings.isInitialInstall = false
        MMKVTenantOwner.bottom_navigate_id = "tpl-card"
        // A non-blank token makes isLogin true, and the test expects the user's nickname to be
        // saved.
        UserSaved.baseToken = "token-7f3a"
        // Also waits for the nickname, since it can arrive after the tabs.
        val activity = launch { tabsShown()() && UserSaved.nickName != null }
        assertEquals(listOf("[推荐]", "直播", "NewsListFragment"), activity.screen())
        assertEquals(2, MMKVTenantOwner.uiStyle)
        assertEquals("听风", UserSaved.nickName)
    }

    @Test
    fun storedTemplateSwitchedOffGivesWayToDefault() {
        MMKVAppSettings.isInitialInstall = false
        // The launch is expected to fall back to the default template and store its id.
        MMKVTenantOwner.bottom_navigate_id = "tpl-off"
        val activity = launch(tabsShown())
        assertEquals(listOf("首页", "[视频]", "专题", "商城", "NewsListFragment"), activity.screen())
        assertEquals("tpl-default", MMKVTenantOwner.bottom_navigate_id)
    }

    @Test
    fun failedBottomTabAnswerShowsError() {
        // The bottom-tab route fails with status 500, and the launch waits for the state layout's
        // error text.
        server.server.route("/api/navigate/static") { _, _ -> throw ContentServer.ApiError(500, "node service down") }
        val activity = launch { findViewById<StateLayout>(R.id.stateLayout).stateView.text == "加载失败，点击重试" }
        // No tabs are built after the error.
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.tabStrip).childCount)
    }
}
