/*
 * Binds a component into a horizontal RecyclerView of fixed-width cells, with a fresh
 * VerticalKingKongAdapter on every bind. propValue decides whether the title header shows, how
 * many cells fit the screen width, and which items appear; the more link is always hidden. A tap
 * calls intro on the tapped entry with the provider's column.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItem8VerticalBinding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * One scrolling row of entries under the list title, styleType (5 when unset) of them to a screen
 * width; a tap opens the entry.
 */
open class ComponentKingKongHorizontalProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem8VerticalBinding.bind(helper.itemView)
        // Only uiStyle 2 draws the card background, and it passes the divider along.
        if (MMKVTenantOwner.uiStyle == 2) binding.root.componentDrawCardBg(binding.componentDivider)
        binding.includeRoot.visibility = if (item.propValue.showListTitle == true) View.VISIBLE else View.GONE
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        binding.itemInclude.tvMore.visibility = View.GONE
        // styleType "4" gives 4 columns; null, non-numeric, zero or negative values fall back to
        // 5, which also keeps the division below off zero. On a 1080 px screen, 5 columns make
        // each cell 216 px wide.
        val columns = item.propValue.styleType?.toIntOrNull()?.takeIf { it > 0 } ?: 5
        val adapter = VerticalKingKongAdapter(columns, item.propValue.showItemTitle, item.propValue.itemTitlePosition,
            ScreenUtils.getAppScreenWidth() / columns)
        binding.cusRecycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.cusRecycleView.adapter = adapter
        adapter.setList(item.propValue.dataList)
        adapter.setOnItemClickListener { _, _, position -> adapter.getItem(position).intro(context, columnId, columnName) }
    }
}
