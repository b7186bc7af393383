/*
 * Sets per-item offsets only and draws nothing, so the gaps show whatever lies behind the items.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px

/**
 * Blank space between items: under each row (HORIZONTAL), after each column (VERTICAL), or both
 * inside a grid (GRID), the grid's columns keeping equal widths.
 */
class ExpectDecoration : RecyclerView.ItemDecoration() {

    enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }

    var orientation = DividerOrientation.HORIZONTAL

    private var size = 0

    /** The space is [width] px, or dp when [dp]. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        // In dp mode the value is converted to px, then truncated to an int.
        size = if (dp) dp2px(width.toFloat()).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Any layout manager other than a grid counts as one span.
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        when (orientation) {
            DividerOrientation.HORIZONTAL -> outRect.bottom = size
            DividerOrientation.VERTICAL -> outRect.right = size
            DividerOrientation.GRID -> {
                val column = position % span
                // Each column gives up part of the space so every cell loses the same total. For
                // size 30 and span 3, the columns get left/right 0/20, 10/10 and 20/0.
                outRect.left = column * size / span
                outRect.right = size - (column + 1) * size / span
                // Rows after the first get the space on top, so there is none above the first row.
                if (position >= span) outRect.top = size
            }
        }
    }
}
