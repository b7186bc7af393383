/*
 * Wraps a LinearLayout root and finds its divider, icon, div view and banner once, when bind runs.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/** View binding of app_common_item_3 (also the headlines and apply marquee rows). */
class AppCommonItem3Binding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Every layout sharing this binding needs all four ids, or bind fails.
     */
    val componentDivider: View = rootView.findViewById(R.id.component_divider)
    val ivIcon: ImageView = rootView.findViewById(R.id.iv_icon)
    val div: View = rootView.findViewById(R.id.div)
    /**
     * Only the Banner class is checked at runtime; its type arguments are erased.
     */
    val banner: Banner<Any, BannerAdapter<Any, *>> = rootView.findViewById(R.id.banner)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = AppCommonItem3Binding(view as LinearLayout)
    }
}
