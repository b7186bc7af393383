/*
 * Reads platform app ids, keys, secrets and a redirect URL from the app's manifest meta-data on
 * every property access. Each property returns them as a pair or triple in a fixed order, and a
 * missing key gives null in its slot.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.MetaDataUtils

/**
 * Third-party platform keys from the manifest's meta-data.
 */
object AppMetaDataUtils {

    val wechatConfig: Pair<String?, String?>
        get() = Pair(meta("WECHAT_APP_ID"), meta("WECHAT_APP_SECRET"))

    val qqConfig: Pair<String?, String?>
        get() = Pair(meta("QQ_APP_ID"), meta("QQ_APP_KEY"))

    val sinaWeiboConfig: Triple<String?, String?, String?>
        get() = Triple(meta("SINA_WEIBO_APP_KEY"), meta("SINA_WEIBO_APP_SECRET"), meta("SINA_WEIBO_REDIRECT_URL"))

    private fun meta(key: String): String? = MetaDataUtils.getMetaDataInApp(key)
}
