/*
 * Draws one rectangle from the left edge whose width is the progress share of the view width. The
 * colour is the skin's primary colour read at construction, until setColor replaces it.
 */
package com.welmenia.media.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welmenia.media.theme.SkinTheme

/**
 * A thin bar showing how far a web page has loaded.
 */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint().apply { color = SkinTheme.colorPrimary() }

    private var progress = 0

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * Restarts at zero and shows the bar; hide only changes visibility and keeps the progress.
     */
    fun show() {
        progress = 0
        visibility = VISIBLE
        invalidate()
    }

    fun hide() {
        visibility = GONE
    }

    fun setWebProgress(newProgress: Int) {
        // Values are clamped to 0..100; e.g. 60 on a 500 px bar fills 300 px.
        progress = newProgress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
