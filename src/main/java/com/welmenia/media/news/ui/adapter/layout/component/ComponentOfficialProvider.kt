/*
 * Renders a leader profile block with a paged list under it. Each bind fills the name, avatar and
 * position, and applies the card background and skin colours. If propValue.dataList has entries,
 * it builds one tab per entry, backs the pager with an OfficialListPagerAdapter, and sizes the
 * pager from the limits value. If dataList is null or empty, the tabs, pager and more button are
 * hidden. The introduce and more clicks go to IntroduceClick and MoreClick, which receive the item
 * and, for more, the binding and this provider.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.adapter.layout.OfficialListPagerAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem12Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme

class ComponentOfficialProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * Forces a full-span row inside a staggered grid. Other layout managers are left untouched.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
        }
    }

    /**
     * Visibility is set in both branches below because the holder may be recycled from an item
     * whose dataList differed.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItem12Binding.bind(helper.itemView).apply {
            tvName.text = item.propValue.leaderName
            ivAvatar.loadImage(
                item.propValue.leaderImage,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            tvPosition.text = item.propValue.leaderPosition.orEmpty()
            // throttleClick wraps the handler, and it is rebound on every bind with the current
            // item.
            tvIntroduceMore.throttleClick(onClick = IntroduceClick(item))
            if (MMKVTenantOwner.uiStyle == 2) {
                //区域样式2=圆角卡片样式区域圆角周围底色区域间隔背景色
                root.componentDrawCardBg(componentDivider)
            }
            // Indicator and selected-text colours are read from SkinTheme on each bind, so a theme
            // change shows on the next rebind.
            tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            // For null or empty data, every list-related view is hidden, including space. The
            // profile fields above stay visible.
            if (item.propValue.dataList.isNullOrEmpty()) {
                tabLayout.visibility = View.GONE
                divider.visibility = View.GONE
                space.visibility = View.GONE
                viewPager.visibility = View.GONE
                more.visibility = View.GONE
            } else {
                val components = item.propValue.dataList.orEmpty()
                // count is the number of rows per page. A null or empty limits gives 1, and "3"
                // gives 3. The same value feeds the adapter and the pager height, so the two stay
                // consistent.
                val count = if (item.propValue.limits.isNullOrEmpty()) {
                    1
                } else {
                    item.propValue.limits!!.toInt()
                }
                // Builds one tab title per entry, in list order. A null title becomes an empty
                // string.
                val tabTitle = components.map { it.title.orEmpty() }.toTypedArray()
                // Tabs and divider appear only for two or more entries. With a single entry, space
                // takes their place. For example, one entry leaves tabLayout and divider gone and
                // space visible.
                tabLayout.isVisible = components.size > 1
                divider.isVisible = components.size > 1
                space.isVisible = components.size <= 1
                viewPager.visibility = View.VISIBLE
                more.visibility = View.VISIBLE
                val adapter = OfficialListPagerAdapter(
                    components,
                    count,
                    columnId,
                    columnName
                )
                viewPager.adapter = adapter
                // Links the tab strip to the pager using the titles built above. The title array
                // has the same length as the adapter's data.
                tabLayout.setViewPager(viewPager, tabTitle)
                tabLayout.currentTab = tabLayout.currentTab
                // The pager gets a fixed height of count × MMKVTenantOwner.itemHeight. For
                // example, limits "3" gives three item heights.
                viewPager.updateLayoutParams {
                    height = count * MMKVTenantOwner.itemHeight
                }
                // Inside apply, this is the binding, and this@ComponentOfficialProvider is the
                // provider.
                more.throttleClick(onClick = MoreClick(components,this,item,this@ComponentOfficialProvider))
            }
        }
    }
}
