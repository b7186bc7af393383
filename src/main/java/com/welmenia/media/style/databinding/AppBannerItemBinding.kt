/*
 * Wraps a view whose root is a LinearLayout and finds its banner_root child once, when bind runs.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R

/** View binding of app_banner_item. */
class AppBannerItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val bannerRoot: LinearLayout = rootView.findViewById(R.id.banner_root)

    override fun getRoot() = rootView

    companion object {
        /**
         * bind throws ClassCastException if the root is not a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View) = AppBannerItemBinding(view as LinearLayout)
    }
}
