/*
 * A hand-written view binding that looks up its ten child views by id when it is constructed. The
 * root may be any View, and getRoot returns it unchanged.
 */
package com.welmenia.media.news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.widget.RefreshLayout
import com.welmenia.media.news.R
import com.welmenia.media.widget.StateLayout

/** View binding of layout news_fragment_topic_children. */
class NewsFragmentTopicChildrenBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Properties are set in declaration order, and the first id that is not found throws
     * NullPointerException through the non-null type.
     */
    val back: ImageView = rootView.findViewById(R.id.back)
    val share: ImageView = rootView.findViewById(R.id.share)
    val topTitle: TextView = rootView.findViewById(R.id.top_title)
    val refreshLayout: RefreshLayout = rootView.findViewById(R.id.refresh_layout)
    /**
     * Here the StateLayout is a child found by id, not the root.
     */
    val stateLayout: StateLayout = rootView.findViewById(R.id.state_layout)
    val scroll: NestedScrollView = rootView.findViewById(R.id.scroll)
    val customTopView: View = rootView.findViewById(R.id.custom_top_view)
    val ivTop: ImageView = rootView.findViewById(R.id.iv_top)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val customBottomView: RecyclerView = rootView.findViewById(R.id.custom_bottom_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * Accepts any View and checks no root type.
         */
        @JvmStatic
        fun bind(view: View) = NewsFragmentTopicChildrenBinding(view)
    }
}
