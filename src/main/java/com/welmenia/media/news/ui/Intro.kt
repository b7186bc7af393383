/*
 * Routes a tapped component item to a screen by class name in an explicit Intent, so the target
 * screens need no compile-time reference here. The item's id, title, URL and content type go along
 * as extras under the same keys that generateTypeFragment uses for its arguments.
 */
package com.welmenia.media.news.ui

import android.content.Context
import android.content.Intent
import com.welmenia.media.style.model.ComponentStyleModel.DataModel

/**
 * Opens the item in the screen its content type chooses, handing it the jump fields: a column's
 * content in EjectMainActivity, a topic, atlas or live in its screen; other content opens its URL
 * in the web page, and without a URL nothing opens.
 */
fun DataModel.intro(context: Context, columnId: String?, columnName: String?) {
    // Example: jumpContentType "4" picks TopicActivity. An unlisted type with a jumpUrl picks the
    // web page. With a null or empty jumpUrl, the return ends the function before any Intent is
    // built.
    val screen = when (jumpContentType) {
        ContentType.NEWS_LIST, ContentType.COLUMN, ContentType.YOUZAN -> "news.ui.main.EjectMainActivity"
        ContentType.TOPIC -> "news.ui.activity.TopicActivity"
        ContentType.ATLAS -> "news.ui.activity.AtlasActivity"
        ContentType.LIVE -> "news.ui.activity.LivingDetailActivity"
        else -> if (jumpUrl.isNullOrEmpty()) return else "webview.ui.activity.PrimitiveWebActivity"
    }
    // setClassName takes the app context's package and the full class name; if no activity has
    // that name, startActivity throws ActivityNotFoundException.
    context.startActivity(
        Intent().setClassName(context, "com.welmenia.media.$screen")
            .putExtra("jumpId", jumpId)
            .putExtra("jumpTitle", title)
            .putExtra("jumpUrl", jumpUrl)
            .putExtra("jumpContentType", jumpContentType)
    )
}

/**
 * Forwards to the function above with the arguments in a different order.
 */
fun DataModel.intro(columnId: String?, parentId: String? = null, columnName: String?, context: Context) =
    intro(context, columnId, columnName)
