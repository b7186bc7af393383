/*
 * Draws the content description centred in white on top of the normal image, at a text size that
 * spreads the word across the image's inner width.
 */
package com.welmenia.media.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon button's image with its word, the content description, written over it, so the button
 * reads whatever image it shows.
 */
class LabelImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn over the image when no description is set.
        val label = contentDescription ?: return
        // The word fills the image's width.
        paint.textSize = (width - paddingLeft - paddingRight) / (label.length + 0.4f)
        // Ascent is negative, so subtracting ascent and descent centres the glyphs vertically. For
        // size, 4 letters in a 100 px inner width give about 22.7 (100 / 4.4).
        canvas.drawText(label, 0, label.length, width / 2f, (height - paint.ascent() - paint.descent()) / 2, paint)
    }
}
