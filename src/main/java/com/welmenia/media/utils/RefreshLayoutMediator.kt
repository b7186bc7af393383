/*
 * Sets one listener on the refresh layout and one on the scroll view. A pull-down then scales the
 * header image, and scrolling fades in the toolbar background and the button bar.
 */
package com.welmenia.media.utils

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.widget.RefreshLayout

/**
 * Joins a topic page's pull-down, its scroll, its header image and its title bar.
 */
class RefreshLayoutMediator(
    private val refreshLayout: RefreshLayout,
    private val scrollView: NestedScrollView,
    private val header: ImageView,
    private val toolbar: View,
    private val buttonBar: View
) {

    /**
     * With [isStretching] the header grows over the gap a pull-down opens. Scrolling the header
     * away fades the bar in; [callback] hears true once it is fully shown and false when it leaves.
     */
    fun topicStretching(isStretching: Boolean, callback: (Boolean) -> Unit) {
        if (isStretching) refreshLayout.setOnMovingListener { offset ->
            val scale = 1f + offset.toFloat() / header.height.coerceAtLeast(1)
            // With the pivot at the bottom centre, the bottom edge stays put and growth spreads
            // evenly left and right; e.g. offset 100 on a 200 px header gives scale 1.5.
            header.pivotX = header.width / 2f
            header.pivotY = header.height.toFloat()
            header.scaleX = scale
            header.scaleY = scale
        }
        // Null until the first scroll event, so the first event always reaches the callback,
        // whatever its value.
        var shown: Boolean? = null
        // The ratio runs 0..1 over the header height minus the toolbar height; e.g. header 300,
        // toolbar 100 and y 50 give 0.25. coerceAtLeast(1) avoids a zero divisor before layout.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, _ ->
            val ratio = (y.toFloat() / (header.height - toolbar.height).coerceAtLeast(1)).coerceIn(0f, 1f)
            buttonBar.alpha = ratio
            toolbar.setBackgroundColor(Color.WHITE.applyAlpha(ratio))
            // The callback fires only when the fully-shown state flips, not on every scroll step.
            if (shown != (ratio == 1f)) {
                shown = ratio == 1f
                callback(ratio == 1f)
            }
        })
    }
}
