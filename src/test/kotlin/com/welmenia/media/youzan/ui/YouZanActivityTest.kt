/*
 * Tests YouZanActivity, which shows a Youzan shop page in a YouzanBrowser. It covers loading the
 * jumpUrl, answering the page's login request with a cookie and a reload, showing register and
 * login errors as toasts, and answering a location prompt. It also covers stepping back through
 * web history and the service turning off when a key is empty. The page side is simulated through
 * the browser's shadow, by calling its YouzanJSBridge object and pushing history entries. Login
 * finishes asynchronously, so tests poll the main looper until a condition holds.
 */
package com.welmenia.media.youzan.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.os.Looper
import android.webkit.CookieManager
import com.therouter.TheRouter
import com.welmenia.media.ContentServerRule
import com.welmenia.media.router.YouzanService
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.youzan.R
import com.youzan.androidsdk.basic.YouzanBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Also used by YouZanFragmentTest, which sits in the same package.
 */
const val SHOP = "https://shop.youzan.com/v2/showcase/homepage"

/** The page's own navigation, as the web view's history records it. */
fun followLinkToAGoodsPage(browser: YouzanBrowser) = shadowOf(browser).run {
    // The goods page becomes the current entry, with the shop page one step back.
    pushEntryToHistory(SHOP)
    pushEntryToHistory("$SHOP/goods/1")
}

@RunWith(RobolectricTestRunner::class)
class YouZanActivityTest {

    /**
     * Each test gets a running content server, and the login tests wait on its answers.
     */
    @get:Rule
    val server = ContentServerRule()

    private fun startShop() = Robolectric.buildActivity(YouZanActivity::class.java, Intent().putExtra("jumpUrl", SHOP)).setup().get()

    private fun YouZanActivity.browser() = findViewById<YouzanBrowser>(R.id.you_zan)

    /** The shop page asks for a signed-in user, then the test waits (for the server) until [done]. */
    private fun YouzanBrowser.pageAsksForLogin(needLogin: Boolean = true, done: () -> Boolean) {
        (shadowOf(this).getJavascriptInterface("YouzanJSBridge") as YouzanBrowser.JsBridge).login(needLogin)
        // Up to 250 rounds of 20 ms, about 5 s, and each round runs posted main-thread work first.
        // On timeout it returns quietly, so the next assertion reports the failure.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsTheShopAndOnLoginRegistersLogsInAndSyncsTheToken() {
        UserSaved.userId = "u-1001"
        val browser = startShop().browser()
        assertEquals(SHOP, shadowOf(browser).lastLoadedUrl)

        // The first login reloads the page once and leaves a cookie for the shop URL holding the
        // user id; a second login reloads again.
        browser.pageAsksForLogin { shadowOf(browser).reloadInvocations == 1 }
        assertEquals("open_cookie_wusheng-youzan-client=u-1001", CookieManager.getInstance().getCookie(SHOP))
        browser.pageAsksForLogin { shadowOf(browser).reloadInvocations == 2 }
        assertEquals(2, shadowOf(browser).reloadInvocations)
    }

    @Test
    fun registerAndLoginErrorsShowTheirMessages() {
        UserSaved.userId = "nobody"
        val browser = startShop().browser()
        // An unknown user id shows an error text naming that id. Then, with no user id and
        // needLogin false, a second toast says so; shownToastCount counts both.
        browser.pageAsksForLogin { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("not found: open_user_id=nobody", ShadowToast.getTextOfLatestToast())
        UserSaved.userId = null
        browser.pageAsksForLogin(needLogin = false) { ShadowToast.shownToastCount() == 2 }
        assertEquals("no user id", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDeniedLocationIsAnsweredToThePage() {
        var allowed: Boolean? = null
        // The prompt starts a separate activity to ask for permission. The test builds whichever
        // class the intent names, denies every requested permission, and expects the page's
        // callback to get allow=false.
        shadowOf(startShop().browser()).webChromeClient.onGeolocationPermissionsShowPrompt(SHOP) { _, allow, _ -> allowed = allow }
        val ask = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val asking = Robolectric.buildActivity(Class.forName(ask.component!!.className) as Class<Activity>, ask).setup().get()
        val request = shadowOf(asking).lastRequestedPermission
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_DENIED })
        assertEquals(false, allowed)
    }

    @Test
    fun isDisabledWhenAKeyIsEmpty() {
        val app = RuntimeEnvironment.getApplication()
        // Blanks the youzan_app_key meta-data after startup; since isEnable then reports false, it
        // must read the key when called.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("youzan_app_key", "")
        assertFalse(TheRouter.get(YouzanService::class.java)!!.isEnable())
    }

    @Test
    fun backStepsThroughTheWebHistoryBeforeLeaving() {
        val activity = startShop()
        followLinkToAGoodsPage(activity.browser())
        // The first back press goes from the goods page to the shop page and keeps the activity;
        // the second, with no history left, finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(SHOP, activity.browser().url)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
