/*
 * Checks that the application's startup handed every share platform its keys. getDevinfo reads
 * back the values stored with setPlatformDevInfo, by platform name and field, and the expected
 * strings are the ones the test build provides as meta-data. Weibo also gets a fixed redirect URL.
 */
package com.welmenia.media.style.utils.sdk

import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareSdkTest {

    @Test
    fun startUpHandsEachPlatformItsMetaData() {
        assertEquals("wusheng-wechat-id", ShareSDK.getDevinfo(Wechat.NAME, "AppId"))
        assertEquals("wusheng-wechat-secret", ShareSDK.getDevinfo(Wechat.NAME, "AppSecret"))
        assertEquals("wusheng-qq-id", ShareSDK.getDevinfo(QQ.NAME, "AppId"))
        assertEquals("wusheng-qq-key", ShareSDK.getDevinfo(QQ.NAME, "AppKey"))
        assertEquals("wusheng-weibo-key", ShareSDK.getDevinfo(SinaWeibo.NAME, "AppKey"))
        assertEquals("wusheng-weibo-secret", ShareSDK.getDevinfo(SinaWeibo.NAME, "AppSecret"))
        assertEquals("https://api.weibo.com/oauth2/default.html", ShareSDK.getDevinfo(SinaWeibo.NAME, "RedirectUrl"))
    }
}
