/*
 * Binds a full-width news header component made of a cover icon and two auto-scrolling banners.
 * The first banner shows items flagged isTop, and the second shows the rest. scrollConfig decides
 * which banners loop, scrollAnimation decides their direction and timing, and
 * BannerLifecycleHelper ties both banners to the owner's lifecycle. Clicks on the icon or on a
 * banner item open the target through intro, using the column id and name passed to the provider.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.adapter.layout.MarqueeHeaderNewsAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem24Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.widget.gsyvideo.helper.BannerLifecycleHelper

class ComponentHeaderNewsProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem24Binding>() {


    override fun convert(binding: AppCommonItem24Binding, position: Int, item: ComponentStyleModel) {
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            // uiStyle 2 uses a 74dp card row; any other style uses 66dp.
            height = dp2px(if (MMKVTenantOwner.uiStyle == 2) 74f else 66f).toInt()
        }
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        binding.ivIcon.loadImage(
            item.propValue.coverConfig?.url,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        // coverConfig may be null, in which case a tap does nothing.
        binding.ivIcon.throttleClick(onClick = {
            item.propValue.coverConfig?.intro(it.context, columnId, columnName)
        })
        val banner1 = binding.banner1
        val banner2 = binding.banner2
        BannerLifecycleHelper(banner1, banner2, item.propValue.scrollAnimation == 1).bindLifecycle(owner.lifecycle)
        // 置顶条目
        banner1.apply {
            // scrollConfig 0 loops both banners, 1 loops only this top banner, and 2 loops only
            // the other one.
            isAutoLoop(item.propValue.scrollConfig == 0 || item.propValue.scrollConfig == 1)
            // Any non-zero scrollAnimation scrolls horizontally every 5000 ms with a 4dp gallery
            // gap; 0 scrolls vertically every 1000 ms.
            if (item.propValue.scrollAnimation != 0) {
                setOrientation(LinearLayout.HORIZONTAL)
                setScrollTime(5000)
                setBannerGalleryEffect(0, 0, dp2px(4f).toInt(), 1F)
            } else {
                setOrientation(LinearLayout.VERTICAL)
                setScrollTime(1000)
            }
            val filter = item.propValue.dataList?.filter {
                it.isTop
            }
            // 只有一条时重复一次，保证能够轮播
            val tmpAlpha = if (filter != null && filter.size == 1) {
                // A single item is listed twice so the banner has two pages to cycle between.
                mutableListOf(filter[0], filter[0])
            } else {
                filter
            }
            // A null dataList gives an empty adapter, not a crash.
            setAdapter(MarqueeHeaderNewsAdapter(tmpAlpha ?: emptyList()))
            setUserInputEnabled(false)
            // The index is looked up in the duplicated list, so page 1 of a doubled single item
            // still opens that same item. getOrNull ignores out-of-range indexes.
            setOnBannerListener { _, i ->
                tmpAlpha?.getOrNull(i)?.let {
                    it.intro(context, columnId, columnName)
                }
            }
        }
        // 非置顶条目
        banner2.apply {
            isAutoLoop(item.propValue.scrollConfig == 0 || item.propValue.scrollConfig == 2)
            if (item.propValue.scrollAnimation != 0) {
                setOrientation(LinearLayout.HORIZONTAL)
                setScrollTime(5000)
                setBannerGalleryEffect(0, 0, dp2px(4f).toInt(), 1F)
            } else {
                setOrientation(LinearLayout.VERTICAL)
                setScrollTime(1000)
            }

            // Complements the top banner, so every item in dataList lands in exactly one of the
            // two banners.
            val filter = item.propValue.dataList?.filter {
                !it.isTop
            }
            val tmpAlpha = if (filter != null && filter.size == 1) {
                mutableListOf(filter[0], filter[0])
            } else {
                filter
            }
            setAdapter(MarqueeHeaderNewsAdapter(tmpAlpha ?: emptyList()))
            setUserInputEnabled(false)

            setOnBannerListener { _, i ->
                tmpAlpha?.getOrNull(i)?.let {
                    it.intro(context, columnId, columnName)
                }
            }
        }
    }

    /**
     * Makes this component span the whole row in a multi-column layout.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

}
