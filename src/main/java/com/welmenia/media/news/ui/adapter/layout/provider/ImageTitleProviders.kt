/*
 * Binds single-item rows that show the item's image with its title laid over it, both through
 * bindImageTitle. The live provider adds a corner label picked from the live_status string array
 * by liveStatus. Taps go through SingleItemProvider.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem22Binding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

/** An image with the item's title laid over it. */
class ItemTextInsideImageProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    SingleItemProvider(columnId, columnName) {

    /**
     * No label is passed, so the corner label stays hidden.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) =
        AppCommonItem22Binding.bind(helper.itemView).bindImageTitle(item, null)
}

/** The item's image and title over it, with [label] in the corner when given. */
internal fun AppCommonItem22Binding.bindImageTitle(item: ComponentStyleModel, label: String?) {
    ivImage.loadImage(item.singleModel?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
    tvTitle.text = item.singleModel?.title
    tvLabel.text = label
    // The label shows whenever it is non-null, so even an empty string shows.
    tvLabel.isVisible = label != null
    if (MMKVTenantOwner.uiStyle == 2) root.itemDrawCardBg(item)
}

/** A live broadcast: its cover and title, with its state (coming, live, replay) in the corner. */
class ItemLiveCommonProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    SingleItemProvider(columnId, columnName) {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val states = context.resources.getStringArray(R.array.live_status)
        // liveStatus indexes the array directly, so 1 picks the second string. A null status
        // becomes -1, and -1 or any index past the array end gives null, which hides the label.
        AppCommonItem22Binding.bind(helper.itemView).bindImageTitle(item, states.getOrNull(item.singleModel?.liveStatus ?: -1))
    }
}
