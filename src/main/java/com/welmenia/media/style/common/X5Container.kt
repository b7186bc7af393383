/*
 * Starts PrimitiveWebActivity for a URL string.
 */
package com.welmenia.media.style.common

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.welmenia.media.webview.ui.activity.PrimitiveWebActivity

/** Opens this URL in the app's web page. */
fun String.startX5Container() {
    // The URL goes unchanged under the "jumpUrl" extra.
    ActivityUtils.startActivity(Intent(Utils.getApp(), PrimitiveWebActivity::class.java).putExtra("jumpUrl", this))
}
