/*
 * Needs one child group whose first child is the top part and whose last two children are the
 * sticky part and the pages. Measuring, nested pre-scrolling and scroll reporting all read that
 * layout.
 */
package com.welmenia.media.style.widget.stickyLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * Holds one vertical group of a top part, a sticky part and the pages. The pages fill what the
 * sticky part leaves, and a scroll inside them first moves the top part away, so the sticky part
 * stays at the top.
 */
class StickyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    private var listener: OnScrollListener? = null

    private val group get() = getChildAt(0) as ViewGroup

    private val topHeight get() = group.getChildAt(0).height

    fun setScrollListener(listener: OnScrollListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val pages = group.getChildAt(group.childCount - 1)
        // For example, a 1000px view with a 120px sticky part gives pages of 880px. The second
        // measure runs only when that height changes, so it does not repeat on every pass.
        val height = measuredHeight - group.getChildAt(group.childCount - 2).measuredHeight
        if (height > 0 && pages.layoutParams.height != height) {
            pages.layoutParams.height = height
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && scrollY < topHeight) {
            // For example, with topHeight 300, scrollY 250 and dy 80, this view scrolls 50 to hide
            // the top part and the pages get the other 30.
            val move = minOf(dy, topHeight - scrollY)
            scrollBy(0, move)
            consumed[1] = move
        } else {
            // Downward scrolls, and upward scrolls once the top part is gone, go to
            // NestedScrollView, so the pages move their own content first.
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Skipped while topHeight is 0 to avoid dividing by zero; t of 150 with a topHeight of 300
        // reports 0.5.
        if (topHeight > 0) listener?.onScroll((t.toFloat() / topHeight).coerceIn(0f, 1f))
    }
}
