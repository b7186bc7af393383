/*
 * Fills a reused topic layout with a title and a wrapping row of chip TextViews, one per string,
 * each reporting its index on tap. Hot topics wrap each dataList title in '#' and open the tapped
 * entry; apply tabs pass the index to a callback supplied by the caller.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTopicBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme

/** [title] (hidden when empty) over one chip per text; a tap on a chip hands its index to [onClick]. */
internal fun AppCommonItemTopicBinding.bindChips(title: String?, texts: List<String>, onClick: (Int) -> Unit) {
    tvTitle.text = title
    tvTitle.isVisible = !title.isNullOrEmpty()
    // Holders are reused across binds, so old chips are cleared first; otherwise chips would pile
    // up on every bind.
    flLabels.removeAllViews()
    // 8dp in pixels: full horizontal padding, half of it vertically, and the right and bottom
    // margins between chips.
    val space = 8f.dp2px().toInt()
    texts.forEachIndexed { i, text ->
        flLabels.addView(TextView(root.context).apply {
            this.text = text
            setTextColor(SkinTheme.colorPrimary())
            setBackgroundResource(R.drawable.bg_corner_card_all_without_bg)
            setPadding(space, space / 2, space, space / 2)
            setOnClickListener { onClick(i) }
        }, FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { setMargins(0, 0, space, space) })
    }
}

/** Hot social labels as "#label#" chips under the list title; a tap opens the label. */
class ItemHotTopicProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<ComponentStyleModel>() {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItemTopicBinding.bind(helper.itemView).bindChips(item.propValue.listTitle, item.propValue.dataList.orEmpty().map { "#${it.title}#" }) {
            // Chip index i matches the dataList position because the texts were mapped from the
            // same list in order; a null dataList produced no chips, so no tap can reach it.
            item.propValue.dataList?.get(it)?.intro(context, null, null)
        }
    }
}

/** The apply entry tabs; a tap hands the tab's index to [onApplyTabClick]. */
class ItemApplyTabProvider(
    override val itemViewType: Int,
    private val onApplyTabClick: (Int) -> Unit
) : BaseItemProvider<ComponentStyleModel>() {

    override val layoutId = R.layout.app_common_item_topic

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        // Null titles become empty chips rather than being dropped, which keeps chip indexes
        // aligned with dataList for onApplyTabClick.
        AppCommonItemTopicBinding.bind(helper.itemView)
            .bindChips(item.propValue.listTitle, item.propValue.dataList.orEmpty().map { it.title.orEmpty() }, onApplyTabClick)
    }
}
