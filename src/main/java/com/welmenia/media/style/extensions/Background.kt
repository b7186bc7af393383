package com.welmenia.media.style.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

/** Corner radii in dp; one value rounds all four corners. */
data class CornersRadius(
    val topLeft: Float,
    val topRight: Float = topLeft,
    val bottomLeft: Float = topLeft,
    val bottomRight: Float = topLeft
)

/**
 * Gives the view a background of [color] at [alpha] with rounded corners; callers name the corners
 * [radiusType] or [cornersRadius].
 */
fun View.drawableBackground(
    @ColorInt color: Int = SkinTheme.colorPrimary(),
    alpha: Float = 1f,
    radiusType: CornersRadius = CornersRadius(0f),
    cornersRadius: CornersRadius = radiusType
) {
    background = GradientDrawable().apply {
        setColor(color.applyAlpha(alpha))
        cornerRadii = with(cornersRadius) {
            listOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }.map { it.dp2px() }.toFloatArray()
    }
}
