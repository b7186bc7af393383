/*
 * Toast helpers that show messages through the application context.
 */
package com.welmenia.media.extensions

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Shows a short toast; a null or blank message shows nothing.
 */
fun toast(msg: String?) {
    if (!msg.isNullOrBlank()) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Renamed on the JVM so it does not clash with the top-level toast(String?).
 */
@JvmName("toastText")
fun String.toast() = toast(this)
