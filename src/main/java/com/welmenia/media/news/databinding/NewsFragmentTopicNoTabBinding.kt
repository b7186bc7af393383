/*
 * A hand-written view binding that looks up seventeen child views by id when it is constructed,
 * covering a toolbar with back and share buttons, a refresh layout, a list, a state layout, title
 * views, a header image and a scroll view. The root may be any View.
 */
package com.welmenia.media.news.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.widget.RefreshLayout
import com.welmenia.media.news.R
import com.welmenia.media.widget.StateLayout

/** View binding of layout news_fragment_topic_no_tab. */
class NewsFragmentTopicNoTabBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Properties are set in declaration order; a missing id throws NullPointerException, so every
     * id must exist in the layout.
     */
    val toolbar: FrameLayout = rootView.findViewById(R.id.toolbar)
    val flBack: FrameLayout = rootView.findViewById(R.id.fl_back)
    val flShare: FrameLayout = rootView.findViewById(R.id.fl_share)
    /**
     * The image views and their FrameLayout wrappers are separate lookups.
     */
    val ivBack: ImageView = rootView.findViewById(R.id.iv_back)
    val ivShare: ImageView = rootView.findViewById(R.id.iv_share)
    val refreshLayout: RefreshLayout = rootView.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    val stateLayout: StateLayout = rootView.findViewById(R.id.state_layout)
    val titleView: TextView = rootView.findViewById(R.id.title_view)
    /**
     * A second title text, found by its own id.
     */
    val titleView2: TextView = rootView.findViewById(R.id.title_view2)
    val titleBarView: TextView = rootView.findViewById(R.id.title_bar_view)
    val ivHeader: ImageView = rootView.findViewById(R.id.iv_header)
    val collapse: LinearLayout = rootView.findViewById(R.id.collapse)
    val titleLayout: FrameLayout = rootView.findViewById(R.id.title_layout)
    val topicPageTitleLayout: FrameLayout = rootView.findViewById(R.id.topic_page_title_layout)
    val buttonBarLayout: FrameLayout = rootView.findViewById(R.id.button_bar_layout)
    val scrollView: NestedScrollView = rootView.findViewById(R.id.scroll_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * Accepts any View and checks no root type.
         */
        @JvmStatic
        fun bind(view: View) = NewsFragmentTopicNoTabBinding(view)
    }
}
