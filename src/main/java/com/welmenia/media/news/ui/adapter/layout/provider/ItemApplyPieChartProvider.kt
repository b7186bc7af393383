/*
 * Binds a pie chart of each dataList entry's count, plus a text legend whose dot for entry i has
 * the same colour as slice i. PieChartView redraws whenever values is assigned and draws nothing
 * when the counts sum to zero or less.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.text.inSpans
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyChartBinding
import com.welmenia.media.style.model.ComponentStyleModel

/** A pie chart of the applies by kind (each item's count), with a legend of title and count. */
class ItemApplyPieChartProvider(override val itemViewType: Int) : BaseItemProvider<ComponentStyleModel>() {

    override val layoutId = R.layout.news_item_component_apply_chart

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val data = item.propValue.dataList.orEmpty()
        NewsItemComponentApplyChartBinding.bind(helper.itemView).apply {
            chart.values = data.map { it.count }
            // Each legend line is a dot, the title and the count; trim removes the trailing
            // newline.
            tvLegend.text = SpannableStringBuilder().apply {
                data.forEachIndexed { i, entry ->
                    inSpans(ForegroundColorSpan(PieChartView.COLORS[i % PieChartView.COLORS.size])) { append("● ") }
                    append("${entry.title}  ${entry.count}\n")
                }
            }.trim()
        }
    }
}

/** A pie of [values], one slice each in the colour of the same index of [COLORS]. */
class PieChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    var values: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val total = values.sum().toFloat()
        // Empty values or a zero sum draw nothing, which also keeps the division below off zero.
        if (total <= 0f) return
        val size = minOf(width, height).toFloat()
        // The oval is the largest square centred in the view, so the pie stays round.
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        // drawArc measures clockwise from three o'clock, so -90 starts the first slice at the top.
        var start = -90f
        values.forEachIndexed { i, value ->
            paint.color = COLORS[i % COLORS.size]
            // Each slice gets its share of 360 degrees: values [1, 3] sweep 90 then 270 degrees,
            // with the second slice starting at 0.
            val sweep = 360f * value / total
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
    }

    companion object {
        val COLORS = intArrayOf(
            Color.parseColor("#E53935"), Color.parseColor("#1E88E5"), Color.parseColor("#43A047"),
            Color.parseColor("#FDD835"), Color.parseColor("#8E24AA"), Color.parseColor("#FB8C00")
        )
    }
}
