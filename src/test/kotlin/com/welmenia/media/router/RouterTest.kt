/*
 * Checks, under Robolectric, what the application's own startup has done before any test code
 * runs. The Youzan service resolves through TheRouter to YouzanServiceImpl, and the Youzan SDK
 * reports ready. The route map sends each route path to its activity's class name.
 */
package com.welmenia.media.router

import com.therouter.TheRouter
import com.therouter.router.matchRouteMap
import com.welmenia.media.youzan.YouzanServiceImpl
import com.youzan.androidsdk.YouzanSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun startUpRegistersRoutesAndTheYouzanService() {
        assertTrue(TheRouter.get(YouzanService::class.java) is YouzanServiceImpl)
        assertTrue(YouzanSDK.isReady())
        assertEquals("com.welmenia.media.mall.ui.activity.PayActivity", matchRouteMap("/mall/pay")?.className)
        assertEquals("com.welmenia.media.main.ui.activitys.MainActivity", matchRouteMap("/app/main")?.className)
    }
}
