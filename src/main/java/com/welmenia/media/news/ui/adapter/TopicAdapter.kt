/*
 * Lists a topic's records with load-more support, using two row types: a plain image-and-title
 * row, or a nested two-column grid for a record that carries child subjects. The type that
 * getDefItemViewType picks decides which holder onCreateDefViewHolder builds and which branch
 * convert binds, so all three must agree on CHILDREN.
 */
package com.welmenia.media.news.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.fragment.topic.TopicChildrenItemClickListener
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.ExpectDecoration

/**
 * The records of topic [topicId]; a record holding child subjects shows them as a grid.
 */
class TopicAdapter(val topicId: String?) :
    BaseQuickAdapter<TopicPageModel.Record, BaseViewHolder>(R.layout.news_item_topic_record), LoadMoreModule {

    /**
     * A record whose child list is empty but not null still becomes a grid row, just an empty one.
     */
    override fun getDefItemViewType(position: Int) = if (data[position].childSubjectList != null) CHILDREN else 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType != CHILDREN) super.onCreateDefViewHolder(parent, viewType)
        else createBaseViewHolder(parent, R.layout.news_layout_recycler).apply {
            (itemView as RecyclerView).run {
                // The grid layout and its divider are set once per holder; convert only swaps in a
                // new adapter.
                layoutManager = GridLayoutManager(context, 2)
                divider {
                    orientation = ExpectDecoration.DividerOrientation.GRID
                    setDivider(7, true)
                }
            }
        }

    override fun convert(holder: BaseViewHolder, item: TopicPageModel.Record) {
        if (holder.itemViewType == CHILDREN) {
            (holder.itemView as RecyclerView).adapter = TopicChildrenAdapter().apply {
                setList(item.childSubjectList)
                // The listener gets this adapter, so it can look up the tapped child in it.
                setOnItemClickListener(TopicChildrenItemClickListener(this))
            }
        } else {
            holder.setText(R.id.tv_title, item.title)
            holder.getView<ImageView>(R.id.iv_image).loadImage(item.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
        }
    }

    private companion object {
        /**
         * Plain rows use view type 0, so CHILDREN must differ from it.
         */
        const val CHILDREN = 1
    }
}
