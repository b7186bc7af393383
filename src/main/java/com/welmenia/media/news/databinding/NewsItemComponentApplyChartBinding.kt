/*
 * Looks up the pie chart and its legend text once, when bind wraps an inflated LinearLayout, and
 * keeps them as typed fields.
 */
package com.welmenia.media.news.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.layout.provider.PieChartView

/** View binding of news_item_component_apply_chart. */
class NewsItemComponentApplyChartBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val chart: PieChartView = rootView.findViewById(R.id.chart)
    val tvLegend: TextView = rootView.findViewById(R.id.tv_legend)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = NewsItemComponentApplyChartBinding(view as LinearLayout)
    }
}
