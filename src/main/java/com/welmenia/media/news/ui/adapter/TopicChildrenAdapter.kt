/*
 * Binds a child subject's title and image into one cell. TopicAdapter creates one of these for
 * each child-subject row and hands it to TopicChildrenItemClickListener for taps.
 */
package com.welmenia.media.news.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.TopicPageModel

/** A topic's child subjects: image and title. */
class TopicChildrenAdapter : BaseQuickAdapter<TopicPageModel, BaseViewHolder>(R.layout.news_item_topic_child) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<ImageView>(R.id.iv_image).loadImage(item.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg)
    }
}
