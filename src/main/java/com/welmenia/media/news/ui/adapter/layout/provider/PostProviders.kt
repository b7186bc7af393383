/*
 * Binds posts, reports and applies through one shared bindPost on the social layout. It sets the
 * avatar, name, time, status, body text with clickable spans, a nine-grid of images with a preview
 * viewer, and an optional label. The three providers differ only in the activity they hand to the
 * preview and whether the label may show. Taps on a row go through SingleItemProvider.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadCircleImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.extensions.preview
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * A post: author and time, its status when it has one, its text (links open the web page), its
 * images (a tap opens the viewer) and, with [showLabel], its "#label#".
 */
internal fun AppCommonItemSocialBinding.bindPost(item: ComponentStyleModel, activity: FragmentActivity?, showLabel: Boolean) {
    val data = item.singleModel
    ivAvatar.loadCircleImage(data?.avatar, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
    tvName.text = data?.userName
    tvTime.text = data?.publishTime
    tvStatus.text = data?.status
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    // The body text prefers content and falls back to the title.
    tvContent.text = data?.content ?: data?.title
    // Null images give an empty grid; preview still receives the raw, possibly null, list together
    // with the activity.
    nineGrid.setImages(data?.images.orEmpty())
    nineGrid.preview(activity, data?.images)
    tvLabel.text = "#${data?.label}#"
    // The label text is always set, but it shows only with showLabel and a non-null label.
    tvLabel.isVisible = showLabel && data?.label != null
    if (MMKVTenantOwner.uiStyle == 2) root.itemDrawCardBg(item)
}

/** A social post; [showLabel] adds the post's "#label#" under it. */
class ItemSocialProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    lifecycle: Lifecycle,
    columnId: String?,
    columnName: String?,
    private val showLabel: Boolean
) : SingleItemProvider(columnId, columnName) {

    /**
     * context is the adapter's context; when it is not a FragmentActivity, the preview gets null.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) =
        AppCommonItemSocialBinding.bind(helper.itemView).bindPost(item, context as? FragmentActivity, showLabel)
}

/** A report: the reporter, the report's text and images, and how far it is handled. */
class ItemReportProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    lifecycle: Lifecycle,
    columnId: String?,
    columnName: String?
) : SingleItemProvider(columnId, columnName) {

    /**
     * Reports never show the label.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) =
        AppCommonItemSocialBinding.bind(helper.itemView).bindPost(item, context as? FragmentActivity, false)
}

/** An apply: the applicant, the apply's text and images, and how far it is handled. */
class ItemApplyProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val activity: FragmentActivity,
    columnId: String?,
    columnName: String?
) : SingleItemProvider(columnId, columnName) {

    /**
     * Uses the activity given at construction rather than the adapter's context, and never shows
     * the label.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) =
        AppCommonItemSocialBinding.bind(helper.itemView).bindPost(item, activity, false)
}
