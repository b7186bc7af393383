/*
 * Wraps a LinearLayout root and finds its title, image container and info text once, when bind
 * runs.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R

/** View binding of app_common_item_4. */
class AppCommonItem4Binding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    /**
     * The view under ll_images must itself be a LinearLayout, or bind throws ClassCastException.
     */
    val llImages: LinearLayout = rootView.findViewById(R.id.ll_images)
    val tvInfo: TextView = rootView.findViewById(R.id.tv_info)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = AppCommonItem4Binding(view as LinearLayout)
    }
}
