/*
 * Binds the title row above a list and the "see more" row below it, both on the same title layout.
 * Both rows open the component's singleModel through SingleItemProvider on tap and draw the card
 * background under uiStyle 2.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.Gravity
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTitleBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

/** The title row over a list, with "more" when showMore; a tap opens the list's jump. */
class ItemHeaderProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    SingleItemProvider(columnId, columnName) {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItemTitleBinding.bind(helper.itemView).apply {
            tvTitle.text = item.propValue.listTitle
            // Only an explicit true shows the more view; null or false hides it.
            tvMore.isVisible = item.propValue.showMore == true
            if (MMKVTenantOwner.uiStyle == 2) root.itemDrawCardBg(item)
        }
    }
}

/** The "see more" row under a list; a tap opens the list's jump. */
class ItemFooterProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    SingleItemProvider(columnId, columnName) {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItemTitleBinding.bind(helper.itemView).apply {
            // The footer replaces the title with the more_list string, centres it and hides the
            // separate more view, since this row is itself the link.
            tvTitle.setText(R.string.more_list)
            tvTitle.gravity = Gravity.CENTER
            tvMore.isVisible = false
            if (MMKVTenantOwner.uiStyle == 2) root.itemDrawCardBg(item)
        }
    }
}
