/*
 * Sets a freshly built, rounded, skin-coloured GradientDrawable as the view's background on each
 * call.
 */
package com.welmenia.media.style.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

/** Corner radii in dp: top-left, top-right, bottom-right, bottom-left; one value rounds all four. */
data class CornersRadius(
    val topLeft: Float,
    val topRight: Float = topLeft,
    val bottomRight: Float = topLeft,
    val bottomLeft: Float = topLeft
)

/**
 * Gives the view a background in the skin colour at [alpha] with the given corners, and clips the
 * view to it. Callers name the corners [radiusType] or [cornersRadius].
 */
fun View.drawableBackground(
    alpha: Float = 1f,
    radiusType: CornersRadius = CornersRadius(0f),
    cornersRadius: CornersRadius = radiusType
) {
    background = GradientDrawable().apply {
        setColor(SkinTheme.colorPrimary().applyAlpha(alpha))
        // cornerRadii takes an x and a y radius per corner, starting top-left and going clockwise.
        // For example, CornersRadius(8f, 8f, 0f, 0f) gives 8,8,8,8,0,0,0,0 dp, and each value is
        // converted to px.
        cornerRadii = with(cornersRadius) {
            listOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }.map { it.dp2px() }.toFloatArray()
    }
    /**
     * Content is cut to the background's rounded outline.
     */
    clipToOutline = true
}
