/*
 * Lays out up to nine images itself in a three-column grid of square cells. setImages swaps in one
 * ImageView per URL, onMeasure sizes each to the same cell and sets the height from the row count,
 * and onLayout puts child i at column i % 3, row i / 3.
 */
package com.welmenia.media.ninegridview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage

/**
 * Up to nine images in square cells, three a row; a tapped image is handed to the listener.
 */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    interface OnImageClickListener {
        fun onImageClick(position: Int, view: View)
    }

    private val gap = 4f.dp2px().toInt()
    private var listener: OnImageClickListener? = null

    fun setOnImageClickListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    fun setImages(urls: List<String>) {
        removeAllViews()
        // URLs past the ninth are dropped. An empty list leaves no children and a height of 0.
        urls.take(9).forEachIndexed { i, url ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                loadImage(url)
                // The listener is read at tap time, so one set after setImages still applies.
                setOnClickListener { listener?.onImageClick(i, it) }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: a width of 1000 with a 10 px gap gives cells of 326 px. Integer division can
        // leave spare pixels on the right.
        val cell = (width - 2 * gap) / 3
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        val rows = (childCount + 2) / 3
        // Rows round up, so 4 images make 2 rows, and gaps sit only between rows: 2 rows of 326
        // give 662.
        setMeasuredDimension(width, if (rows == 0) 0 else rows * (cell + gap) - gap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = (width - 2 * gap) / 3
        for (i in 0 until childCount) {
            val x = i % 3 * (cell + gap)
            val y = i / 3 * (cell + gap)
            getChildAt(i).layout(x, y, x + cell, y + cell)
        }
    }
}
