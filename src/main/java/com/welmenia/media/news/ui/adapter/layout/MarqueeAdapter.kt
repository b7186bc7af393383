/*
 * Feeds a banner one page per DataModel. Each page is an inflated marquee row showing the title
 * and, unless showImage is false, an image with a square placeholder. MarqueeTextOnlyAdapter fixes
 * showImage to false.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.style.model.ComponentStyleModel.DataModel
import com.youth.banner.adapter.BannerAdapter

/** One-line marquee pages: each item's image, then its title. */
open class MarqueeAdapter(list: List<DataModel>, private val showImage: Boolean = true) :
    BannerAdapter<Any, BaseViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_item_marquee, parent, false))

    override fun onBindView(holder: BaseViewHolder, data: Any, position: Int, size: Int) {
        // The banner hands each item over as Any. Every item comes from the constructor's
        // DataModel list, so the cast holds and smart-casts data for the lines below.
        data as DataModel
        holder.setText(R.id.tv_title, data.title).setGone(R.id.iv_image, !showImage)
        if (showImage) holder.getView<ImageView>(R.id.iv_image).loadImage(data.image, R.mipmap.pic_placeholder_1_1)
    }
}

/** One-line marquee pages of titles only. */
class MarqueeTextOnlyAdapter(list: List<DataModel>) : MarqueeAdapter(list, false)
