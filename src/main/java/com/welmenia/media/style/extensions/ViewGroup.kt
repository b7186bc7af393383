/*
 * Extension functions that style and wire up media views. They tint a SpannableTextView with the
 * skin's primary color and send its link taps to startX5Container. They attach viewer click
 * handlers to a NineGridView, hand an inline EmptyVideoPlayer's video to the viewer, and set card
 * backgrounds, padding and margins on ViewGroups. The card helpers edit the existing layoutParams
 * in place, so the ViewGroup must already hold MarginLayoutParams or the cast throws
 * ClassCastException.
 */
package com.welmenia.media.style.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.expandabletextview.model.LinkType
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils

/**
 * The expand, contract, plain text and link colors all get the same primary color.
 */
fun SpannableTextView.spannableViewColor() {
    this.setExpandTextColor(SkinTheme.colorPrimary())
    this.setContractTextColor(SkinTheme.colorPrimary())
    this.setSelfTextColor(SkinTheme.colorPrimary())
    this.setExpandableLinkTextColor(SkinTheme.colorPrimary())
}

fun SpannableTextView.spannableViewClicked() {
    // Only LINK_TYPE taps open the container, and other link types are ignored.
    this.setLinkClickListener { type, url, _ ->
        if (type == LinkType.LINK_TYPE) {
            url.startX5Container()
        }
    }
}

fun NineGridView.previewModel(activity: FragmentActivity?, images: List<ViewerPhoto>?) {
    // When either argument is null the method returns early, so any earlier image click listener
    // stays in place.
    if (activity == null || images == null) {
        return
    }
    this.setOnImageClickListener(object : NineGridView.OnImageClickListener {
        override fun onImageClick(position: Int, view: View) {
            // A new viewer is built on every tap, opening at the tapped cell's position within the
            // full image list.
            ViewerHelper.Builder()
                .imageUrls(images)
                .build().show(activity, position, view)
        }
    })
}

/**
 * Works the same as previewModel but takes plain URL strings, passed through imageUrls2.
 */
fun NineGridView.preview(activity: FragmentActivity?, images: List<String>?) {
    if (activity == null || images == null) {
        return
    }
    this.setOnImageClickListener(object : NineGridView.OnImageClickListener {
        override fun onImageClick(position: Int, view: View) {
            ViewerHelper.Builder()
                .imageUrls2(images)
                .build().show(activity, position, view)
        }
    })
}

fun EmptyVideoPlayer.previewVideo(activity: FragmentActivity, coverUrl: String?, videoUrl: String?) {
    // With a null or empty video URL no click handler is attached at all.
    if (videoUrl.isNullOrEmpty()) {
        return
    }
    val player = this
    surfaceContainer?.throttleClick {
        // Posting defers opening the viewer until the click callback has returned.
        this.post {
            // Inline playback is paused first, so the viewer is the only one playing while it is
            // shown.
            player.onVideoPause()
            ViewerHelper.Builder().videos(coverUrl, videoUrl)
                .onRelease { localUrl, _ ->
                    // Resume inline playback only when the viewer released this same video
                    val absolutePath: String? = PathUtils.absolutePath(videoUrl)
                    // If absolutePath returns null, playback resumes only when localUrl is also
                    // null.
                    if (absolutePath == localUrl) {
                        player.onVideoResume()
                    }
                }
                .build()
                .show(activity, player)
        }
    }
}

fun ViewGroup.componentDrawCardBg(view: View) {
    // The passed view is hidden but keeps its space in the layout.
    view.visibility = View.INVISIBLE
    this.background = R.drawable.bg_corner_card_all.toDrawableNotNull()
    // Horizontal padding is negative (-6dp) and vertical padding is 4dp; each dp value is
    // converted to pixels and truncated by toInt.
    this.setPadding(
        -6f.dp2px().toInt(),
        4f.dp2px().toInt(),
        -6f.dp2px().toInt(),
        4f.dp2px().toInt()
    )
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.leftMargin = 8f.dp2px().toInt()
    layoutParams.rightMargin = 8f.dp2px().toInt()
    layoutParams.topMargin = 0f.dp2px().toInt()
    layoutParams.bottomMargin = 8f.dp2px().toInt()
}

/**
 * Only the view's visibility and the background change here; padding and margins keep their
 * previous values.
 */
fun ViewGroup.componentDrawCardWithoutBg(bDrawable: Drawable, view: View) {
    view.visibility = View.INVISIBLE
    this.background = bDrawable
}

fun ViewGroup.itemDrawCardBg(item: ComponentStyleModel, view: View? = null) {
    // Finite "more" list items are returned untouched, so they keep whatever styling they already
    // had.
    if (item.isFiniteMoreList()) return
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    val singleModel = item.singleModel
    // A flag on either singleModel or the item itself is enough; a null singleModel falls back to
    // the item's own flags.
    val isTopItem = singleModel?.firstItem == true || item.firstItem
    val isBottomItem = singleModel?.lastItem == true || item.lastItem
    // Branch order matters: an item that is both first and last takes the first branch and gets
    // the fully rounded card with an 8dp bottom margin.
    when {
        isTopItem && isBottomItem -> { // 唯一一条
            view?.visibility = View.INVISIBLE
            this.background = R.drawable.bg_corner_card_all_selector.toDrawableNotNull()
            this.setPadding(
                -6f.dp2px().toInt(),
                4f.dp2px().toInt(),
                -6f.dp2px().toInt(),
                4f.dp2px().toInt()
            )
            layoutParams.leftMargin = 8f.dp2px().toInt()
            layoutParams.rightMargin = 8f.dp2px().toInt()
            layoutParams.topMargin = 0f.dp2px().toInt()
            layoutParams.bottomMargin = 8f.dp2px().toInt()
        }
        isTopItem -> { // 带标题
            view?.visibility = View.VISIBLE
            this.background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
            // Bottom padding and bottom margin are zero, so this top card joins the item below it.
            this.setPadding(-6f.dp2px().toInt(), 4f.dp2px().toInt(), -6f.dp2px().toInt(), 0)
            layoutParams.leftMargin = 8f.dp2px().toInt()
            layoutParams.rightMargin = 8f.dp2px().toInt()
            layoutParams.topMargin = 0f.dp2px().toInt()
            layoutParams.bottomMargin = 0f.dp2px().toInt()
            if (view != null) {
                val layoutParamsTitle = view.layoutParams as ViewGroup.MarginLayoutParams
                // The title view gets a 12dp top margin whenever it is shown.
                layoutParamsTitle.topMargin = 12f.dp2px().toInt()
            }
        }
        isBottomItem -> { // 底部
            view?.visibility = View.INVISIBLE
            this.background = R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
            // Top padding is zero so the card continues from the item above, and the 8dp bottom
            // margin ends the group.
            this.setPadding(-6f.dp2px().toInt(), 0, -6f.dp2px().toInt(), 4f.dp2px().toInt())
            layoutParams.leftMargin = 8f.dp2px().toInt()
            layoutParams.rightMargin = 8f.dp2px().toInt()
            layoutParams.topMargin = 0f.dp2px().toInt()
            layoutParams.bottomMargin = 8f.dp2px().toInt()
        }
        else -> {
            // Middle items keep the title visible, use the white background, and have no vertical
            // margins.
            view?.visibility = View.VISIBLE
            this.background =
                R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
            this.setPadding(-6f.dp2px().toInt(), 4f.dp2px().toInt(), -6f.dp2px().toInt(), 0)
            layoutParams.leftMargin = 8f.dp2px().toInt()
            layoutParams.rightMargin = 8f.dp2px().toInt()
            layoutParams.topMargin = 0f.dp2px().toInt()
            layoutParams.bottomMargin = 0f.dp2px().toInt()
            if (view != null) {
                val layoutParamsTitle = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParamsTitle.topMargin = 12f.dp2px().toInt()
            }
        }
    }
}

fun ViewGroup.componentCardBgPadding(view: View) {
    // Top padding is 16/12/16/0dp with no bottom padding, and the background is left unchanged.
    this.setPadding(16f.dp2px().toInt(), 12f.dp2px().toInt(), 16f.dp2px().toInt(), 0)
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = 12f.dp2px().toInt()
}
