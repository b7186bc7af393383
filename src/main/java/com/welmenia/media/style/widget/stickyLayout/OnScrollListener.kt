/*
 * StickyLayout calls this on every scroll change, as long as its top part has a height.
 */
package com.welmenia.media.style.widget.stickyLayout

interface OnScrollListener {
    /** [moveRatio]: how far the top part has scrolled away, 0 (all shown) to 1 (gone). */
    fun onScroll(moveRatio: Float)
}
