/*
 * Measures the banner so that, once a ratio is set, its height is forced to its measured width
 * times height/width.
 */
package com.welmenia.media.widget

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * A Banner whose height follows its width at the ratio given by [setRatio].
 */
class RatioBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Banner<Any, BannerAdapter<Any, *>>(context, attrs) {

    /**
     * Zero until setRatio, so the parent's height spec is passed through unchanged.
     */
    private var ratio = 0f

    fun setRatio(width: Float, height: Float) {
        ratio = height / width
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, setRatio(16f, 9f) with a 320 px width gives 180 px.
        val height = (MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt()
        super.onMeasure(
            widthMeasureSpec,
            if (ratio > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec
        )
    }
}
