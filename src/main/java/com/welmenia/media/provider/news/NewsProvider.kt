/*
 * Opens one screen from anywhere, without an activity at hand.
 */
package com.welmenia.media.provider.news

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.therouter.router.Navigator
import com.welmenia.media.news.ui.activity.KingKongMoreActivity

/** Opens KingKongMoreActivity with the extras [block] puts on the navigator. */
fun startJinGang(block: Navigator.() -> Unit) {
    // The Navigator only collects the extras. No routing happens here.
    val extras = Navigator(KingKongMoreActivity::class.java.name).apply(block).extras
    // FLAG_ACTIVITY_NEW_TASK is required when starting from the application context.
    Utils.getApp().startActivity(
        Intent(Utils.getApp(), KingKongMoreActivity::class.java).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
