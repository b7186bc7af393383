/*
 * Resets alpha, scale and rotation to rest values on every call, so values another transformer set
 * on a page do not persist.
 */
package com.welmenia.media.widget.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Plain sliding: pages keep their size, angle and opacity. */
class DefaultTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f
        page.scaleX = 1f
        page.scaleY = 1f
        page.rotationY = 0f
    }
}
