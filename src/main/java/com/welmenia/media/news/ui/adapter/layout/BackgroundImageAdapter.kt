/*
 * Feeds banner pages with plain image views built in code, each one filling its page and cropped
 * to cover it, then loads the page's URL into that view.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.youth.banner.adapter.BannerAdapter

/** Banner pages that each fill the banner with one background image (by URL). */
class BackgroundImageAdapter(list: List<String>?) : BannerAdapter<Any, BaseViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    /**
     * data is cast to String, so the list must hold only URL strings; any other element type
     * throws ClassCastException.
     */
    override fun onBindView(holder: BaseViewHolder, data: Any, position: Int, size: Int) {
        (holder.itemView as ImageView).loadImage(data as String)
    }
}
