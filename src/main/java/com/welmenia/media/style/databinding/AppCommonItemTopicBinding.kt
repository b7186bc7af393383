/*
 * Holds a topic row's title and the FlexboxLayout that its labels are added to, both looked up
 * once when the row is bound.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayout
import com.welmenia.media.style.R

/** View binding of app_common_item_topic. */
class AppCommonItemTopicBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val flLabels: FlexboxLayout = rootView.findViewById(R.id.fl_labels)

    override fun getRoot() = rootView

    companion object {
        /**
         * The root must be a LinearLayout, or the cast here throws.
         */
        @JvmStatic
        fun bind(view: View) = AppCommonItemTopicBinding(view as LinearLayout)
    }
}
