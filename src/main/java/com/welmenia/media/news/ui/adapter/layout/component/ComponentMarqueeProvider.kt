/*
 * Renders one marquee row in a multi-type list. Each bind sizes the row, draws the card background
 * when uiStyle is 2, and fills the banner in one of two ways chosen by item.propValue.styleType:
 * with ivIcon and div hidden and a MarqueeAdapter, or with them shown and a
 * MarqueeTextOnlyAdapter. A tap on a banner page looks up the entry at that position in the item's
 * dataList and opens it through intro, tagged with this provider's columnId and columnName.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.MarqueeAdapter
import com.welmenia.media.news.ui.adapter.layout.MarqueeTextOnlyAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem3Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentMarqueeProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * When the list uses a StaggeredGridLayoutManager, the row is marked full span so it stretches
     * across every column. With other layout managers the params are left as they are.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
        }
    }

    /**
     * The binding is bound to the holder's existing itemView on every bind. Because holders are
     * recycled, each branch below sets every view state it relies on.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItem3Binding.bind(helper.itemView).apply {
            root.updateLayoutParams<ViewGroup.LayoutParams> {
                // Row height is 68 dp in uiStyle 2 and 60 dp otherwise. The value is converted
                // with dp2px and then truncated to whole pixels.
                height =
                    (if (MMKVTenantOwner.uiStyle == 2) 68f.dp2px() else 60f.dp2px()).toInt()
            }
            if (MMKVTenantOwner.uiStyle == 2) {
                //区域样式2=圆角卡片样式区域圆角周围底色区域间隔背景色
                root.componentDrawCardBg(componentDivider)
            }
            // Only the exact string "2" takes the first branch. Null or any other styleType falls
            // through to the icon layout.
            when (item.propValue.styleType) {
                "2" -> {
                    // Both views are set explicitly in each branch, so a holder last bound with
                    // the other style does not keep stale visibility.
                    ivIcon.visibility = View.GONE
                    div.visibility = View.GONE
                    // A null dataList gives the adapter an empty list rather than null.
                    val adapter = MarqueeAdapter(item.propValue.dataList.orEmpty())
                    banner.setAdapter(adapter)
                    // Manual swiping is turned off, so the pages are not moved by the user.
                    banner.setUserInputEnabled(false)
                    // The entry is read again from item.propValue.dataList at click time.
                    // getOrNull returns quietly on a null list or an out-of-range position instead
                    // of throwing.
                    banner.setOnBannerListener { _, position ->
                        val dataModel = item.propValue.dataList?.getOrNull(position) ?: return@setOnBannerListener
                        dataModel.intro(columnId = columnId, columnName = columnName, context = context)
                    }
                }
                else -> {
                    ivIcon.visibility = View.VISIBLE
                    div.visibility = View.VISIBLE
                    ivIcon.loadImage(
                        item.propValue.settledImg,
                        R.mipmap.pic_placeholder_1_1,
                        R.mipmap.pic_placeholder_1_1
                    )
                    val adapter = MarqueeTextOnlyAdapter(item.propValue.dataList.orEmpty())
                    banner.setAdapter(adapter)
                    banner.setUserInputEnabled(false)
                    // This click handling is the same as in the "2" branch.
                    banner.setOnBannerListener { _, position ->
                        val dataModel = item.propValue.dataList?.getOrNull(position) ?: return@setOnBannerListener
                        dataModel.intro(columnId = columnId, columnName = columnName, context = context)
                    }
                }
            }
        }
    }
}
