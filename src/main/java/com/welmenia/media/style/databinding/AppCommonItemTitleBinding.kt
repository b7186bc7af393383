/*
 * Gives the title text and the more text of a title row as fields; the vertical component binding
 * reuses it for its nested header.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R

/** View binding of app_common_item_title (also the header and footer rows). */
class AppCommonItemTitleBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val tvMore: TextView = rootView.findViewById(R.id.tv_more)

    override fun getRoot() = rootView

    companion object {
        /**
         * Throws a ClassCastException unless the root is a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View) = AppCommonItemTitleBinding(view as LinearLayout)
    }
}
