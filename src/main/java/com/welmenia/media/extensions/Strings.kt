/*
 * String helpers: a shortcut for error logging and a per-character percent-encoder for URLs.
 */
package com.welmenia.media.extensions

import android.util.Log
import java.net.URLEncoder

fun logE(msg: String, tag: String) {
    Log.e(tag, msg)
}

private const val URL_CHARS = "-._~:/?#[]@!$&'()*+,;=%"

/**
 * Percent-encodes what can't stand in a URL (spaces, non-ASCII); what is already encoded stays.
 */
fun urlEncode(s: String): String = buildString {
    s.forEach {
        // Any other char is encoded on its own as UTF-8, and the '+' URLEncoder gives for a space
        // is rewritten to %20.
        if (it.code < 128 && (it.isLetterOrDigit() || it in URL_CHARS)) append(it)
        else append(URLEncoder.encode(it.toString(), "UTF-8").replace("+", "%20"))
    }
}
