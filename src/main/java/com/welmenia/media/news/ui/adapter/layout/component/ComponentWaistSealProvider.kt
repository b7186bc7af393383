/*
 * Renders a full-width banner row. Each bind installs a rectangle indicator and a WaistSealAdapter
 * built from the item's dataList, columnId, columnName and styleType. It then sets 16 dp side
 * padding and adds a DefaultTransformer. When uiStyle is 2, the row is drawn as a card using a
 * drawable with no background fill plus componentDivider.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.ui.adapter.layout.WaistSealAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem21Binding
import com.welmenia.media.style.extensions.componentDrawCardWithoutBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.transformer.DefaultTransformer
import com.youth.banner.indicator.RectangleIndicator

class ComponentWaistSealProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * Inside a StaggeredGridLayoutManager, the row is made full span so it covers all columns.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
        }
    }

    /**
     * All banner setup runs on every bind, so a recycled holder is reconfigured for the new item's
     * data.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItem21Binding.bind(helper.itemView).apply {
            banner.setIndicator(RectangleIndicator(banner.context))
            // styleType is passed straight to the adapter, and a null dataList becomes an empty
            // list.
            banner.setAdapter(
                WaistSealAdapter(
                    item.propValue.dataList.orEmpty(),
                    columnId,
                    columnName,
                    item.propValue.styleType
                )
            )
            // The same 16 dp, truncated to whole pixels, pads both the left and right sides. Top
            // and bottom stay at 0.
            banner.setPadding(16f.dp2px().toInt(), 0, 16f.dp2px().toInt(), 0)
            banner.addPageTransformer(DefaultTransformer())
            // Only uiStyle 2 gets the card drawing here. Other styles leave the root unchanged.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.componentDrawCardWithoutBg(
                    R.drawable.bg_corner_card_all_without_bg.toDrawableNotNull(),
                    componentDivider
                )
            }
        }
    }
}
