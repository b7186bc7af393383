/*
 * A hand-written view binding whose FrameLayout root holds a RatioBanner and a RecyclerView.
 */
package com.welmenia.media.news.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.news.R
import com.welmenia.media.widget.RatioBanner

/** View binding of news_componen_background_item. */
class NewsComponenBackgroundItemBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Looked up once at construction; a missing id makes the non-null property throw
     * NullPointerException at once.
     */
    val banner: RatioBanner = rootView.findViewById(R.id.banner)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * The cast throws ClassCastException if the view is not a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View) = NewsComponenBackgroundItemBinding(view as FrameLayout)
    }
}
