/*
 * Holds typed references to the topic-tab page's views. Each view is looked up once by id,
 * anywhere under rootView, when bind builds the binding. The properties and getRoot then return
 * those same objects for as long as the binding lives.
 */
package com.welmenia.media.news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.welmenia.media.widget.RefreshLayout
import com.welmenia.media.news.R
import com.welmenia.media.style.widget.stickyLayout.StickyLayout
import com.welmenia.media.widget.StateLayout
import com.welmenia.media.widget.tablayout.SlidingTabLayout

/** View binding of layout news_fragment_topic_tab. */
class NewsFragmentTopicTabBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * findViewById searches the whole subtree, so each id must be unique within the inflated
     * layout or the first match is taken.
     */
    val back: ImageView = rootView.findViewById(R.id.back)
    val share: ImageView = rootView.findViewById(R.id.share)
    val topTitle: TextView = rootView.findViewById(R.id.top_title)
    val refreshLayout: RefreshLayout = rootView.findViewById(R.id.refresh_layout)
    val stateLayout: StateLayout = rootView.findViewById(R.id.state_layout)
    val stickyTab: StickyLayout = rootView.findViewById(R.id.sticky_tab)
    val ivTop: ImageView = rootView.findViewById(R.id.iv_top)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val customSticky: SlidingTabLayout = rootView.findViewById(R.id.custom_sticky)
    val customBottomView: ViewPager = rootView.findViewById(R.id.custom_bottom_view)

    /**
     * Returns the view handed to bind, unchanged.
     */
    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = NewsFragmentTopicTabBinding(view)
    }
}
