/*
 * Two grid adapters for king-kong entries share the news_item_king_kong row.
 * VerticalKingKongAdapter resizes each row and its icon, and sets the row's orientation, from the
 * column count and settings given at construction. BackgroundEntryAdapter only binds the icon and
 * title.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.style.model.ComponentStyleModel.DataModel

/**
 * King-kong entries (icon over title) for a grid of [columns] columns: icons are smaller from
 * five columns on; [showItemTitle] false hides the titles, [itemTitlePosition] 2 puts them beside
 * the icons. Each entry is [itemWidth] px wide (the cell's width when unset).
 */
class VerticalKingKongAdapter(
    private val columns: Int,
    private val showItemTitle: Boolean?,
    private val itemTitlePosition: Int?,
    private val itemWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
) : BaseQuickAdapter<DataModel, BaseViewHolder>(R.layout.news_item_king_kong) {

    override fun convert(holder: BaseViewHolder, item: DataModel) {
        // Set on every bind so a recycled row takes this adapter's width; the MATCH_PARENT default
        // fills the grid cell.
        holder.itemView.layoutParams.width = itemWidth
        (holder.itemView as LinearLayout).orientation =
            if (itemTitlePosition == 2) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        holder.getView<ImageView>(R.id.iv_icon).apply {
            // Example: 5 or more columns give 40 dp icons and fewer give 44 dp, converted to px
            // and truncated by toInt.
            layoutParams.width = (if (columns >= 5) 40f else 44f).dp2px().toInt()
            // Height copies width so the icon stays square.
            layoutParams.height = layoutParams.width
            loadImage(item.image, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        }
        // Only an explicit false hides the title; null shows it.
        holder.setText(R.id.tv_title, item.title).setGone(R.id.tv_title, showItemTitle == false)
    }
}

/** Entries over a background banner: icons, with their names when [showEntryName]. */
class BackgroundEntryAdapter(list: List<DataModel>?, private val showEntryName: Boolean) :
    BaseQuickAdapter<DataModel, BaseViewHolder>(R.layout.news_item_king_kong, list?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: DataModel) {
        // Unlike VerticalKingKongAdapter, this leaves the icon size and the row orientation as the
        // layout sets them.
        holder.getView<ImageView>(R.id.iv_icon).loadImage(item.image, R.mipmap.pic_placeholder_1_1)
        // Titles are hidden exactly when showEntryName is false.
        holder.setText(R.id.tv_title, item.title).setGone(R.id.tv_title, !showEntryName)
    }
}
