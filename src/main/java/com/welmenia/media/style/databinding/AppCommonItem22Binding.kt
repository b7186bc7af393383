/*
 * Wraps a FrameLayout root and finds its image, label and title once, when bind runs.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R

/** View binding of app_common_item_22. */
class AppCommonItem22Binding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val ivImage: ImageView = rootView.findViewById(R.id.iv_image)
    val tvLabel: TextView = rootView.findViewById(R.id.tv_label)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)

    override fun getRoot() = rootView

    /**
     * Unlike the LinearLayout-rooted bindings, this one needs a FrameLayout root. Any other root
     * makes bind throw ClassCastException.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = AppCommonItem22Binding(view as FrameLayout)
    }
}
