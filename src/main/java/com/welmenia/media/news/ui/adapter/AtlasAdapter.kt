/*
 * Shows each atlas image as a bitmap in the row's photo view. It loads the image through Glide
 * from the path that PathUtils.absolutePath gives for the item's url.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Bitmap
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemAtlasPhotoBinding
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.utils.GlideApp
import com.welmenia.media.utils.PathUtils

class AtlasAdapter :
    BaseQuickAdapter<AtlasModel.ImageModel, BaseViewHolder>(R.layout.news_item_atlas_photo) {
    override fun convert(holder: BaseViewHolder, item: AtlasModel.ImageModel) {
        val binding = NewsItemAtlasPhotoBinding.bind(holder.itemView)
        GlideApp.with(context)
            .asBitmap()
            .load(PathUtils.absolutePath(item.url))
            .into(object : ImageViewTarget<Bitmap>(binding.photoView) {
                // Glide calls this with the decoded bitmap, and with null when a load starts or is
                // cleared, so a recycled row is blanked before its new image arrives.
                override fun setResource(resource: Bitmap?) {
                    binding.photoView.setImageBitmap(resource)
                }
            })
    }
}
