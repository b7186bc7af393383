/*
 * Scales from 1 at the centre to 0.85 at one page away and maps that to alpha 1 down to 0.5; e.g.
 * position 0.5 gives scale 0.925 and alpha 0.75.
 */
package com.welmenia.media.widget.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Pages shrink and fade as they slide away from the middle. */
class ZoomOutSlideTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.15f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 0.5f + 0.5f * (scale - 0.85f) / 0.15f
    }
}
