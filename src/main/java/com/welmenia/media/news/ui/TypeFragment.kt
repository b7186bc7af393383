/*
 * Maps a column's content type to the fragment that shows it. The jump fields are passed through
 * the fragment's arguments, under the same keys that intro puts into its Intent.
 */
package com.welmenia.media.news.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welmenia.media.news.ui.fragment.NewsListFragment
import com.welmenia.media.news.ui.main.ChildrenColumnFragment
import com.welmenia.media.news.ui.main.ColumnFragment
import com.welmenia.media.youzan.ui.YouZanFragment

/** The server's content types of a column (jumpContentType). */
object ContentType {
    /**
     * TOPIC, ATLAS and LIVE open their own activities in intro; generateTypeFragment has no
     * fragment for them, so they fall to its else branch.
     */
    const val NEWS_LIST = "1"
    const val COLUMN = "2"
    const val YOUZAN = "3"
    const val TOPIC = "4"
    const val ATLAS = "5"
    const val LIVE = "6"
}

/**
 * The fragment showing a column's content type, its routed fields in the arguments; an unknown
 * type gives a column page without a column, which shows the empty state.
 */
fun generateTypeFragment(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    title: String?,
    isImmersion: Boolean = false
): Fragment = when (jumpContentType) {
    ContentType.NEWS_LIST -> NewsListFragment()
    ContentType.COLUMN -> ColumnFragment()
    ContentType.YOUZAN -> YouZanFragment()
    else -> ChildrenColumnFragment()
}.apply {
    // The arguments are set after the when, so every branch gets the same four keys; isImmersion
    // is false unless the caller asks for it.
    arguments = bundleOf("jumpId" to jumpId, "jumpUrl" to jumpUrl, "jumpTitle" to title, "isImmersion" to isImmersion)
}
