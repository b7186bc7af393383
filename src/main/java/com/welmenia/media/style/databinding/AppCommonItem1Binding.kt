/*
 * Wraps a row's LinearLayout root and finds its title text, info text and image once, when bind
 * runs.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R

/** View binding of the article rows app_common_item_1, _2, _5 and _10 (same views). */
class AppCommonItem1Binding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Every layout bound with this class needs these three ids with these view types, or bind
     * fails.
     */
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val tvInfo: TextView = rootView.findViewById(R.id.tv_info)
    val ivImage: ImageView = rootView.findViewById(R.id.iv_image)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = AppCommonItem1Binding(view as LinearLayout)
    }
}
