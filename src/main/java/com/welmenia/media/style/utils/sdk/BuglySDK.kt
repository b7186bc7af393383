/*
 * Callers hand any caught Throwable to postCatchedException, which logs it with its stack trace
 * under the BuglySDK tag.
 */
package com.welmenia.media.style.utils.sdk

import android.util.Log

/**
 * Crash reporting. A plain stand-in for the Bugly service: a caught exception is written to the
 * log and sent nowhere.
 */
object BuglySDK {

    fun postCatchedException(throwable: Throwable) {
        Log.e("BuglySDK", "caught exception", throwable)
    }
}
