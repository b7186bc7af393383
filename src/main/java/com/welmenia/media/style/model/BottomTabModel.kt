package com.welmenia.media.style.model

/**
 * A bottom tab: its title, what it opens (jump fields) and whether it is selected at start-up.
 */
data class BottomTabModel(
    val title: String? = null,
    val jumpContentType: String? = null,
    val jumpId: String? = null,
    val jumpUrl: String? = null,
    val isStartUp: Boolean = false
)
