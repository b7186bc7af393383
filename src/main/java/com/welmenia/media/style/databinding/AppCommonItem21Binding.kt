/*
 * Wraps a LinearLayout root and finds its divider and banner once, when bind runs.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/** View binding of app_common_item_21. */
class AppCommonItem21Binding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val componentDivider: View = rootView.findViewById(R.id.component_divider)
    /**
     * Only the Banner class is checked at runtime. Its type arguments are erased, so any item and
     * adapter type passes.
     */
    val banner: Banner<Any, BannerAdapter<Any, *>> = rootView.findViewById(R.id.banner)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = AppCommonItem21Binding(view as LinearLayout)
    }
}
