/*
 * Binds each banner page's image, ratio and title from a DataModel, and wires the page's tap to
 * intro with this banner's column. All pages share the ratio and title setting given at
 * construction. The class is open, so subclasses may override the holder or the binding.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.model.ComponentStyleModel.DataModel
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner pages of images at [imgRatio] ("w:h", 16:9 when missing), with the item title over the
 * image when [showItemTitle] is true; a tap opens the item.
 */
open class BannerImageAdapter(
    private val showItemTitle: Boolean?,
    list: List<DataModel>,
    private val columnId: String?,
    private val columnName: String?,
    private val imgRatio: String?
) : BannerAdapter<Any, BaseViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.app_banner_image_item, parent, false))

    override fun onBindView(holder: BaseViewHolder, data: Any, position: Int, size: Int) {
        // After this cast, data is used as a DataModel below; any other element type throws
        // ClassCastException.
        data as DataModel
        val image = holder.getView<ImageView>(R.id.iv_image)
        (image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = imgRatio ?: "16:9"
        image.loadImage(data.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
        holder.setText(R.id.tv_title, data.title)
            .setGone(R.id.tv_title, showItemTitle != true || data.title.isNullOrEmpty())
        // The listener is set on every bind, so a recycled page always opens the item it currently
        // shows.
        holder.itemView.setOnClickListener { data.intro(it.context, columnId, columnName) }
    }
}
