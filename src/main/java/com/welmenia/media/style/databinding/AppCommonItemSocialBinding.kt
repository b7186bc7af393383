/*
 * Looks up a social row's views once by id, so an adapter fills the avatar, name, time, status,
 * rich content, image grid and label through fields instead of repeated searches.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.R

/** View binding of app_common_item_social (also the report and apply rows). */
class AppCommonItemSocialBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each lookup runs at construction, so an id missing from the layout makes its non-null Kotlin
     * property throw at that point rather than later.
     */
    val ivAvatar: ImageView = rootView.findViewById(R.id.iv_avatar)
    val tvName: TextView = rootView.findViewById(R.id.tv_name)
    val tvTime: TextView = rootView.findViewById(R.id.tv_time)
    val tvStatus: TextView = rootView.findViewById(R.id.tv_status)
    val tvContent: SpannableTextView = rootView.findViewById(R.id.tv_content)
    val nineGrid: NineGridView = rootView.findViewById(R.id.nine_grid)
    val tvLabel: TextView = rootView.findViewById(R.id.tv_label)

    override fun getRoot() = rootView

    companion object {
        /**
         * bind casts the root, so a layout whose root is not a LinearLayout fails with a
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = AppCommonItemSocialBinding(view as LinearLayout)
    }
}
