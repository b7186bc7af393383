/*
 * Rotates each page 90 degrees per page of offset about its inner vertical edge, so neighbours
 * fold away like cube faces.
 */
package com.welmenia.media.widget.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Pages turn as the outer faces of a cube. */
class CubeOutTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}
