/*
 * Registers developer settings for WeChat, QQ and Sina Weibo with the ShareSDK library.
 * setPlatformDevInfos calls one private builder per platform. Each builder fills a string-keyed
 * map and passes it to ShareSDK.setPlatformDevInfo under that platform's NAME. Credentials come
 * from AppMetaDataUtils config tuples, and every other value, including true and false flags, is a
 * fixed string.
 */
package com.welmenia.media.style.utils.sdk

import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.welmenia.media.utils.AppMetaDataUtils

object ShareSdk {

    /**
     * The three calls write settings under different platform names, so their order does not
     * matter.
     */
    fun setPlatformDevInfos() {
        setPlatformWechat()
        setPlatformQQ()
        setPlatformSinaWeibo()
    }

    /**
     * The AppId and AppSecret are the first and second values of wechatConfig, and the
     * mini-program keys share the same map.
     */
    private fun setPlatformWechat() {
        hashMapOf<String, Any?>(
            "Id" to "1",
            "SortId" to "1",
            "AppId" to AppMetaDataUtils.wechatConfig.first,
            "AppSecret" to AppMetaDataUtils.wechatConfig.second,
            "userName" to "YOUR_MINIPROGRAM_USERNAME",
            "path" to "pages/index/index", //小程序页面路径
            "BypassApproval" to "false",
            "WithShareTicket" to "true",
            "MiniprogramType" to "0", // 正式版:0，测试版:1，体验版:2
            "Enable" to "true"
        ).let { params ->
            ShareSDK.setPlatformDevInfo(Wechat.NAME, params)
        }
    }

    private fun setPlatformQQ() {
        // QQ uses Id and SortId 3, so the ids across the three builders run 1, 3 and 4.
        hashMapOf<String, Any?>(
            "Id" to "3",
            "SortId" to "3",
            "AppId" to AppMetaDataUtils.qqConfig.first,
            "AppKey" to AppMetaDataUtils.qqConfig.second,
            "BypassApproval" to "false",
            "ShareByAppClient" to "true",
            "Enable" to "true"
        ).let { params ->
            ShareSDK.setPlatformDevInfo(QQ.NAME, params)
        }
    }

    private fun setPlatformSinaWeibo() {
        // Only this builder reads a third config value, which it uses as RedirectUrl, and its
        // AppKey comes from the first value.
        hashMapOf<String, Any?>(
            "Id" to "4",
            "SortId" to "4",
            "AppKey" to AppMetaDataUtils.sinaWeiboConfig.first,
            "AppSecret" to AppMetaDataUtils.sinaWeiboConfig.second,
            "RedirectUrl" to AppMetaDataUtils.sinaWeiboConfig.third, // 授权回调页地址
            "ShareByAppClient" to "true", // 是否客户端分享
            "Enable" to "true"
        ).let { params ->
            ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, params)
        }
    }

}
