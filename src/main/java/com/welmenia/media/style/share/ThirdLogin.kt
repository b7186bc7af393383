/*
 * Fetches the ShareSDK platform by name, sets a listener and starts authorisation; the outcome
 * arrives only through that listener.
 */
package com.welmenia.media.style.share

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.PlatformDb
import cn.sharesdk.framework.ShareSDK

/**
 * Signs in with a third-party [platform] (Wechat.NAME, QQ.NAME…): [onSuccess] gets the user's
 * record, [onError] runs when authorisation fails.
 */
fun thirdLoginCallback(platform: String, onError: () -> Unit, onSuccess: (PlatformDb) -> Unit) {
    ShareSDK.getPlatform(platform).apply {
        // The listener is set before authorize starts the flow that reports to it. On success it
        // hands over platform.db, the platform's stored user record.
        platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any?>) = onSuccess(platform.db)

            override fun onError(platform: Platform, action: Int, t: Throwable) = onError()
        }
        authorize()
    }
}
