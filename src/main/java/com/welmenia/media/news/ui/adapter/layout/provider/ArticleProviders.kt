/*
 * Binds single-item rows, each reading its content from the component's singleModel. A tap
 * anywhere on a row calls intro on that model with the provider's column, or does nothing when
 * singleModel is null. The article providers share one binding and differ only in view type,
 * layout and whether the image shows, while the multi-image row binds a strip of image views. info
 * joins source and publish time for all of them, and uiStyle 2 adds a card background.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.databinding.AppCommonItem4Binding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ComponentStyleModel.DataModel

/** A row showing one item, its singleModel; a tap opens the item. */
abstract class SingleItemProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.intro(context, columnId, columnName)
    }
}

/** "source  time" of an item. */
internal fun DataModel?.info() = listOfNotNull(this?.source, this?.publishTime).joinToString("  ")

/** An article row: title, source and time, and with [showImage] the image; card style draws its card. */
abstract class ArticleItemProvider(columnId: String?, columnName: String?, private val showImage: Boolean = true) :
    SingleItemProvider(columnId, columnName) {

    // Every subclass layout must hold the views AppCommonItem1Binding expects, since bind fails on
    // a missing one. info drops nulls: source "A" alone gives "A", both values give "A  10:00",
    // and a null singleModel gives an empty line.
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItem1Binding.bind(helper.itemView).apply {
            val data = item.singleModel
            tvTitle.text = data?.title
            tvInfo.text = data.info()
            // With showImage false, the image view is hidden and no load starts.
            ivImage.isVisible = showImage
            if (showImage) ivImage.loadImage(data?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            // Only uiStyle 2 draws this item's card background.
            if (MMKVTenantOwner.uiStyle == 2) root.itemDrawCardBg(item)
        }
    }
}

/** Text on the left, image on the right. */
class ItemLeftTextRightImageProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    ArticleItemProvider(columnId, columnName)

/** Image on the left, text on the right. */
class ItemLeftImageRightTextProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    ArticleItemProvider(columnId, columnName)

/** Image above the text. */
class ItemTopImageBottomTextProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    ArticleItemProvider(columnId, columnName)

/** Text above the image. */
class ItemTopTextBottomImageProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    ArticleItemProvider(columnId, columnName)

/** Text only. */
class ItemTextProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    ArticleItemProvider(columnId, columnName, false)

/** A topic: its image over its title; a tap opens the topic. */
class ItemTopicProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    ArticleItemProvider(columnId, columnName)

/** An article row with the title over its first three images. */
class ItemMultigraphTextProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    SingleItemProvider(columnId, columnName) {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItem4Binding.bind(helper.itemView).apply {
            val data = item.singleModel
            tvTitle.text = data?.title
            tvInfo.text = data.info()
            // Null images count as none, so every slot hides.
            val images = data?.images.orEmpty()
            // Each child of llImages must be an ImageView for the cast. Slots past the image count
            // turn invisible but keep their space, so the images shown keep their size. With 2
            // images and 3 slots, the third is invisible and loadImage gets null for it.
            llImages.children.forEachIndexed { i, view ->
                view.isInvisible = i >= images.size
                (view as ImageView).loadImage(images.getOrNull(i), R.mipmap.pic_placeholder_16_9)
            }
            if (MMKVTenantOwner.uiStyle == 2) root.itemDrawCardBg(item)
        }
    }
}
