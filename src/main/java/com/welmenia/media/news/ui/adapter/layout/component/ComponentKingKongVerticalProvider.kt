/*
 * Binds a grid of entry icons with rowCount rows and a column count taken from styleType, plus an
 * optional header with a title and a more link. convert works out the column count and how many
 * items to show, and sets which header parts are visible. It then replaces the grid's adapter,
 * layout manager and spacing decoration, and wires each item click to intro plus a click
 * statistic. The more link calls startKingKong, which passes the column id and name, the column
 * count and the list title on to startJinGang.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getDimension
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startJinGang
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem8VerticalBinding
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.widget.decoration.SpaceItemDecoration

class ComponentKingKongVerticalProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        (lp as? StaggeredGridLayoutManager.LayoutParams)?.let {
            it.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem8VerticalBinding.bind(helper.itemView)
        // rowCount defaults to "1". itemColumn falls back to "3" when styleType is null, empty or
        // not above zero. Both strings are later parsed with toInt, so they must hold whole
        // numbers.
        val rowCount = item.propValue.rowCount ?: "1"
        val itemColumn = if (!item.propValue.styleType.isNullOrEmpty() &&
            item.propValue.styleType!!.toInt() > 0
        ) {
            item.propValue.styleType!!
        } else {
            "3"
        }
        // The header's top padding depends on uiStyle: 14 dp in style 2 and 18 dp otherwise. Only
        // style 2 also draws the card background.
        binding.includeRoot.setPadding(0, dp2px(if (MMKVTenantOwner.uiStyle == 2) 14f else 18f).toInt(),0,0)
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        // Sets how many items are shown. For example, rowCount "2" and styleType "4" give 8, which
        // is passed to takeCompat on dataList.
        val listSize = rowCount.toInt() * itemColumn.toInt()
        // A null flag counts as not false here. The header shows when showMore or showListTitle is
        // not false, and there is also a non-blank title or showMore is not false. For example,
        // showMore false, showListTitle true and a blank title make the second part false, so the
        // header is hidden. Its children are stricter and need true.
        binding.includeRoot.visibility = if ((item.propValue.showMore != false ||
            item.propValue.showListTitle != false) && (!item.propValue.listTitle.isNullOrBlank() ||
            item.propValue.showMore != false)) View.VISIBLE else View.GONE
        binding.itemInclude.tvMore.visibility = if (item.propValue.showMore == true) View.VISIBLE else View.GONE
        binding.itemInclude.tvMore.throttleClick { startKingKong(item, itemColumn) }
        binding.itemInclude.tvTitle.visibility =
            if (item.propValue.showListTitle == true) View.VISIBLE else View.GONE
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)
        val adapter = VerticalKingKongAdapter(
            itemColumn.toInt(),
            item.propValue.showItemTitle,
            item.propValue.itemTitlePosition
        )
        binding.cusRecycleView.adapter = adapter
        binding.cusRecycleView.layoutManager = GridLayoutManager(context, itemColumn.toInt())

        adapter.setList(item.propValue.dataList?.takeCompat(listSize))
        // On a recycled view the old decoration is removed before the new one is added, so spacing
        // never stacks. The 16 dp side padding is set only when no decoration exists yet, which
        // happens on the view's first bind.
        if (binding.cusRecycleView.itemDecorationCount > 0) {
            binding.cusRecycleView.removeItemDecorationAt(0)
        } else {
            binding.cusRecycleView.setPaddingStartCompat(dp2px(16f).toInt())
            binding.cusRecycleView.setPaddingEndCompat(dp2px(16f).toInt())
        }
        binding.cusRecycleView.addItemDecoration(
            SpaceItemDecoration(
                itemColumn.toInt(),
                itemColumn.toInt().dynamicKingKongDivider(),
                context.getDimension(R.dimen.component_list_inside_item_space).toInt(),
                false
            )
        )
        // The position indexes the full dataList. The adapter holds only its first listSize items,
        // so the positions line up. The click is tracked after intro, using the item's jump and
        // title fields.
        adapter.setOnItemClickListener { _, _, position ->
            item.propValue.dataList?.get(position)?.let {
                it.intro(columnId, null, columnName, context)
                StatisticsManager.getInstance().trackerKeyPositionClick(
                    2, it.jumpId, it.title, it.jumpType,
                    it.jumpContentType
                )
            }

        }
    }

    /**
     * The more link calls this with the current item and the resolved column count, which is sent
     * under the key styleType.
     */
    fun startKingKong(item: ComponentStyleModel, itemColumn: String?) {
        startJinGang {
            withString("columnId", columnId)
            withString("columnName", columnName)
            withString("styleType", itemColumn)
            withString("title", item.propValue.listTitle)
        }
    }
}
