/*
 * Wraps a LinearLayout root and finds its ten child views by id once, when bind runs. It keeps
 * each as a typed property: texts, an avatar, a sliding tab strip, a ViewPager and spacing views.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.welmenia.media.style.R
import com.welmenia.media.widget.tablayout.SlidingTabLayout

/** View binding of app_common_item_12. */
class AppCommonItem12Binding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * A missing id yields null, which fails bind because every property is non-null.
     */
    val componentDivider: View = rootView.findViewById(R.id.component_divider)
    val ivAvatar: ImageView = rootView.findViewById(R.id.iv_avatar)
    val tvName: TextView = rootView.findViewById(R.id.tv_name)
    val tvPosition: TextView = rootView.findViewById(R.id.tv_position)
    val tvIntroduceMore: TextView = rootView.findViewById(R.id.tv_introduce_more)
    /**
     * A view of another class under this id makes bind throw ClassCastException.
     */
    val tabLayout: SlidingTabLayout = rootView.findViewById(R.id.tab_layout)
    val divider: View = rootView.findViewById(R.id.divider)
    val space: Space = rootView.findViewById(R.id.space)
    val viewPager: ViewPager = rootView.findViewById(R.id.view_pager)
    val more: TextView = rootView.findViewById(R.id.more)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = AppCommonItem12Binding(view as LinearLayout)
    }
}
