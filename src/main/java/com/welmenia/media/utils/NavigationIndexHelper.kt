/*
 * Holds app-wide state for the tabs. Tab setup fills it in index order starting at 0, so each new
 * list replaces the old one, and selection code updates it through addSelected.
 */
package com.welmenia.media.utils

/**
 * The bottom tabs in use: what each index opens (jump id, content type) and the selected index
 * (-1 while none is).
 */
object NavigationIndexHelper {

    val indexes = mutableMapOf<Int, Pair<String?, String?>>()

    var selected = -1
        private set

    /** Index 0 starts a new tab list: the previous tabs and selection go. */
    fun addIndex(index: Int, jumpId: String?, jumpContentType: String?) {
        if (index == 0) {
            indexes.clear()
            selected = -1
        }
        // A repeated index overwrites its earlier entry, so the map holds at most one target per
        // index.
        indexes[index] = jumpId to jumpContentType
    }

    fun addSelected(index: Int) {
        selected = index
    }
}
