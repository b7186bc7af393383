/*
 * Looks up a row's views once, so an adapter reads its divider, include frame, title header and
 * inner list as plain fields.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R

/** View binding of app_common_item_8_vertical (also app_common_item_8 and app_common_item_14). */
class AppCommonItem8VerticalBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val componentDivider: View = rootView.findViewById(R.id.component_divider)
    val includeRoot: FrameLayout = rootView.findViewById(R.id.include_root)
    /**
     * item_include is itself bound as a title row, which gives it its own tvTitle and tvMore.
     */
    val itemInclude = AppCommonItemTitleBinding.bind(rootView.findViewById(R.id.item_include))
    val cusRecycleView: RecyclerView = rootView.findViewById(R.id.cus_recycle_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * A root that is not a LinearLayout fails here with a ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = AppCommonItem8VerticalBinding(view as LinearLayout)
    }
}
