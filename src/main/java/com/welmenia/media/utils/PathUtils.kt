/*
 * Turns resource paths into full URLs for the current tenant. absolutePath and getSignUrl
 * URL-encode the input and prefix MMKVTenantOwner.domain when RegexUtils does not see a URL.
 * withTokenUrl appends the token and tenant query parameters, and getSignUrl appends a wsSecret
 * signature with a wsTime expiry.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.urlEncode
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SignHelper
import com.welmenia.media.persistence.MMKVTenantOwner
import java.net.URL
import java.util.regex.Pattern

object PathUtils {
    
    /**
     * 获取绝对路径的URL
     * @param relativePath  相对路径
     * @return 绝对路径的URL
     */
    @JvmStatic
    fun absolutePath(relativePath: String?): String {
        val domain = MMKVTenantOwner.domain
        if (relativePath.isNullOrEmpty()) return ""
        val newUrl = urlEncode(relativePath)

        if (!RegexUtils.isURL(newUrl)) {
            // The domain and path are joined without a separator, unlike getSignUrl, which inserts
            // "/" after the domain.
            return domain + newUrl
        }
        return newUrl
    }



    /**
     * 给URL添加Token
     * @param url 原始URL
     * @return 添加Token后的URL
     */
    fun withTokenUrl(url: String?): String {
        val baseUrl = url ?: return ""

        return if (UserSaved.baseToken.isNotBlank()) {
            // Picks the separator, so "a?b=1" becomes "a?b=1&scToken=T&scTenant=N" and "a" becomes
            // "a?scToken=T&scTenant=N".
            if (baseUrl.contains("?")) {
                "$url&scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.getInstance().tenant}"
            }else{
                "$url?scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.getInstance().tenant}"
            }
        } else {
            baseUrl
        }
    }


    /**
     * These seconds are added to the current epoch seconds, so at 1000 s the wsTime is 1060.
     */
    private const val VALID_TIME = 60  // sec


    /**
     * 生成后台资源的文件签名后的URL，用于保护文件资源的访问
     *
     * @param relativePath 原URL
     * @return 签名后URL
     */
    fun getSignUrl(relativePath: String?): String {
        val domain = MMKVTenantOwner.domain
        val timestamp = TimeUtils.getNowMills() / 1000
        val validTime = timestamp + VALID_TIME

        if (relativePath.isNullOrEmpty()) return ""

        val newUrl = urlEncode(relativePath)

        return if (!RegexUtils.isURL(newUrl)) {
            "${domain}/${newUrl}?wsSecret=${SignHelper.handleUrlSign(newUrl, validTime.toString())}&wsTime=${validTime}"
        } else if (newUrl.startsWith("rtmp")) {
            val pattern = Pattern.compile("rtmp://[^/]+/(.*)")
            val matcher = pattern.matcher(newUrl)
            val path = if (matcher.find()) {
                matcher.group(1)!!
            } else {
                //错误
                return ""
            }
            if (path.isEmpty()) return ""

            "${newUrl}?wsSecret=${
                SignHelper.handleUrlSign(
                    path,
                    validTime.toString()
                )
            }&wsTime=${validTime}"
        } else {
            val path: String = URL(newUrl).path
            "${newUrl}?wsSecret=${SignHelper.handleUrlSign(path, validTime.toString())}&wsTime=${validTime}"
        }
    }
}
