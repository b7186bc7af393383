/*
 * Binds a vertical, text-only banner of the component's dataList titles beside its settledImg
 * icon; tapping the page shown opens that entry. bindTicker returns the banner, so the headlines
 * provider can tie it to owner's lifecycle. The apply marquee binds without a lifecycle observer
 * or a column.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.adapter.layout.MarqueeTextOnlyAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem3Binding
import com.welmenia.media.style.model.ComponentStyleModel

/** Headlines: the titles turn one after another beside the icon, while [owner] is started. */
class ItemHeadlinesProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        // The lifecycle observer is chained onto the banner that bindTicker returns.
        AppCommonItem3Binding.bind(helper.itemView).bindTicker(item, columnId, columnName)
            .addBannerLifecycleObserver(owner)
    }
}

/** The component's icon and a vertical ticker of its item titles; a tap opens the item shown. */
internal fun AppCommonItem3Binding.bindTicker(item: ComponentStyleModel, columnId: String?, columnName: String?) = banner.apply {
    ivIcon.loadImage(item.propValue.settledImg, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
    // A null dataList gives an empty banner.
    setAdapter(MarqueeTextOnlyAdapter(item.propValue.dataList.orEmpty()))
    setOrientation(LinearLayout.VERTICAL)
    // Swiping is disabled, so the user cannot drag the pages.
    setUserInputEnabled(false)
    // position indexes dataList and getOrNull ignores a stale position; context here is the
    // banner's.
    setOnBannerListener { _, position ->
        item.propValue.dataList?.getOrNull(position)?.intro(context, columnId, columnName)
    }
}

/** The latest applies turning one after another beside the icon. */
class ItemApplyMarqueeProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<ComponentStyleModel>() {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItem3Binding.bind(helper.itemView).bindTicker(item, null, null)
    }
}
