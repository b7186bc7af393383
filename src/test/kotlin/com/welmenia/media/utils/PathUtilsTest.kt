/*
 * Checks PathUtils' URL helpers against the tenant settings in MMKVTenantOwner and the user token
 * in UserSaved. It covers joining relative paths to the domain, appending token and tenant, and
 * building signed media URLs whose time is 60 seconds ahead.
 */
package com.welmenia.media.utils

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVTenantOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class PathUtilsTest {

    @Test
    fun absolutePathJoinsRelativePathsToTheDomain() {
        MMKVTenantOwner.domain = "https://res.example.com/"
        // A relative path is joined to the domain with its space encoded as %20. A full URL passes
        // through unchanged, without encoding its %20 again. null gives an empty string.
        assertEquals("https://res.example.com/img/a%20b.png", PathUtils.absolutePath("img/a b.png"))
        assertEquals("http://cdn.example.com/a%20b.png", PathUtils.absolutePath("http://cdn.example.com/a%20b.png"))
        assertEquals("", PathUtils.absolutePath(null))
    }

    @Test
    fun withTokenUrlAppendsTokenOnlyWhenSignedIn() {
        UserSaved.baseToken = ""
        // An empty token means signed out, so the URL comes back unchanged. With a token, scToken
        // and scTenant follow "?", or "&" when a query already exists.
        assertEquals("http://h/p", PathUtils.withTokenUrl("http://h/p"))
        UserSaved.baseToken = "tk"
        val tenant = GlobalConfig.getInstance().tenant
        assertEquals("http://h/p?scToken=tk&scTenant=$tenant", PathUtils.withTokenUrl("http://h/p"))
        assertEquals("http://h/p?a=1&scToken=tk&scTenant=$tenant", PathUtils.withTokenUrl("http://h/p?a=1"))
        assertEquals("", PathUtils.withTokenUrl(null))
    }

    @Test
    fun getSignUrlSignsPathAndTimeSixtySecondsAhead() {
        // The domain has no trailing slash here, yet the relative case expects one between domain
        // and path.
        MMKVTenantOwner.domain = "https://res.example.com"
        MMKVTenantOwner.signKey = "k3y"
        // Each input maps to its expected URL and to the path part that gets signed. For "v/a.mp4"
        // that is "v/a.mp4". For the rtmp address it is the path without its leading slash,
        // "app/s1". For the https address it keeps the slash, "/v/b.mp4".
        val cases = mapOf(
            "v/a.mp4" to ("https://res.example.com/v/a.mp4" to "v/a.mp4"),
            "rtmp://live.example.com/app/s1" to ("rtmp://live.example.com/app/s1" to "app/s1"),
            "https://cdn.example.com/v/b.mp4" to ("https://cdn.example.com/v/b.mp4" to "/v/b.mp4")
        )
        for ((input, expected) in cases) {
            val now = System.currentTimeMillis() / 1000
            val url = PathUtils.getSignUrl(input)
            val time = url.substringAfter("&wsTime=").toLong()
            // wsTime is the current second plus 60; one second of slack covers the clock ticking
            // between reading now and the call.
            assertTrue(time - now in 60..61)
            // wsSecret is the hex MD5 of key, signed path and wsTime concatenated, e.g.
            // "k3yv/a.mp4" followed by the time digits.
            assertEquals("${expected.first}?wsSecret=${md5("k3y${expected.second}$time")}&wsTime=$time", url)
        }
        // An rtmp address with no path after the host gives an empty string.
        assertEquals("", PathUtils.getSignUrl("rtmp://live.example.com/"))
    }

    /**
     * BigInteger drops leading zero digits, so padStart restores the full 32 hex characters; a
     * digest starting with byte 0x0a would otherwise print only 31.
     */
    private fun md5(s: String) =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())).toString(16).padStart(32, '0')
}
