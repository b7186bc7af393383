/*
 * Derives each item's column from its adapter position, with every position filling one column in
 * order, and sets its offsets from it. The horizontal split keeps all cells the same width.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid of [spanCount] columns: [spacing] px between columns and
 * [rowSpacing] px between rows; with [includeEdge] the outer edges get the same space.
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val rowSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // With edges, the outer sides keep the full spacing and inner gaps are shared. For
            // spacing 30 and span 3, the columns get left/right 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            outRect.bottom = rowSpacing
            // Only the first row gets top space here; every row gets bottom space.
            if (position < spanCount) outRect.top = rowSpacing
        } else {
            // Without edges, the outer sides get nothing and each inner gap is split; e.g. spacing
            // 30, span 3 gives 0/20, 10/10, 20/0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Rows after the first get rowSpacing above.
            if (position >= spanCount) outRect.top = rowSpacing
        }
    }
}
