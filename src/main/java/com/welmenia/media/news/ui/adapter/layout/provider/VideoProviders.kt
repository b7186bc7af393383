/*
 * Binds video rows and cells: cover, title, info line, a preview player given the cover and the
 * video URL, and the card background under uiStyle 2. All six concrete providers share this one
 * binding and differ only in view type and layout, so each layout must carry the views
 * ListVideoItemBinding expects. Taps on a row go through SingleItemProvider to singleModel.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.ComponentStyleModel

/** A video's cover, title, source and time; a tap on the cover opens the video preview. */
abstract class VideoItemProvider(columnId: String?, columnName: String?) : SingleItemProvider(columnId, columnName) {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        ListVideoItemBinding.bind(helper.itemView).apply {
            val data = item.singleModel
            tvTitle.text = data?.title
            // info joins source and publish time and drops nulls.
            tvInfo.text = data.info()
            // The cover is loaded into ivImage independently of the player.
            ivImage.loadImage(data?.image, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            // The view's context is cast to FragmentActivity, so these rows must be shown inside
            // one; the player gets both the cover and the URL, either of which may be null.
            player.previewVideo(root.context as FragmentActivity, data?.image, data?.videoUrl)
            if (MMKVTenantOwner.uiStyle == 2) root.itemDrawCardBg(item)
        }
    }
}

/** A video row, its cover not playing in the list. */
class ItemNewsVideoProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    VideoItemProvider(columnId, columnName)

/** A video cell of a grid. */
class ItemGridVideoProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    VideoItemProvider(columnId, columnName)

/** A video cell of a staggered grid. */
class ItemStaggeredVideoProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    VideoItemProvider(columnId, columnName)

/** A video row with the title above the cover. */
class ItemNewsVideoTopTextProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    VideoItemProvider(columnId, columnName)

/** A video row with the title below the cover. */
class ItemNewsVideoBottomTextProvider(override val itemViewType: Int, override val layoutId: Int, columnId: String?, columnName: String?) :
    VideoItemProvider(columnId, columnName)

/** A full-width video bar. */
class ItemBarVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    owner: LifecycleOwner,
    columnId: String?,
    columnName: String?
) : VideoItemProvider(columnId, columnName)
