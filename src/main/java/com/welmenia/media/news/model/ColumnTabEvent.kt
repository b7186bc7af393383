package com.welmenia.media.news.model

/** Posted when an immersive column tab is shown: its nav background and index. */
data class ColumnTabEvent(val navBg: String, val index: Int)
