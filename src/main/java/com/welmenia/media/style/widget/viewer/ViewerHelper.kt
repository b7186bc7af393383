/*
 * A Builder gathers either image URLs or a cover and video URL, plus the release callback.
 * ViewerHelper keeps that builder and reads it whenever show runs. Each show opens a new
 * full-screen Dialog: the image form pages through the URLs, and the video form plays over the
 * cover image.
 */
package com.welmenia.media.style.widget.viewer

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.utils.PathUtils

/**
 * Full-screen viewer: a pager of images, or one video whose URL and position are handed to
 * onRelease when the viewer closes.
 */
class ViewerHelper private constructor(private val builder: Builder) {

    class Builder {
        internal var urls: List<String> = emptyList()
        internal var coverUrl: String? = null
        internal var videoUrl: String? = null
        /**
         * Receives the URL that was played and the position in milliseconds when the dialog
         * closes.
         */
        internal var release: ((localUrl: String?, newPos: Int) -> Unit)? = null

        /**
         * A photo with no url becomes an empty entry, so pager positions still match the photo
         * list.
         */
        fun imageUrls(photos: List<ViewerPhoto>) = apply { urls = photos.map { it.url.orEmpty() } }

        fun imageUrls2(urls: List<String>) = apply { this.urls = urls }

        fun videos(coverUrl: String?, videoUrl: String?) = apply {
            this.coverUrl = coverUrl
            this.videoUrl = videoUrl
        }

        fun onRelease(block: (localUrl: String?, newPos: Int) -> Unit) = apply { release = block }

        fun build() = ViewerHelper(this)
    }

    fun show(activity: FragmentActivity, position: Int, view: View) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager2(activity)
        // The adapter is built for each dialog and captures it, so tapping any image dismisses
        // that dialog.
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = builder.urls.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    setOnClickListener { dialog.dismiss() }
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as ImageView).loadImage(builder.urls[position])
            }
        }
        // Set after the adapter, so ViewPager2 can clamp position into the list and jump without
        // animation; with no images it does nothing.
        pager.setCurrentItem(position, false)
        dialog.setContentView(pager)
        dialog.show()
    }

    fun show(activity: FragmentActivity, view: EmptyVideoPlayer) {
        val url = PathUtils.absolutePath(builder.videoUrl)
        val root = FrameLayout(activity)
        // The cover is added first, so it sits under the player.
        root.addView(ImageView(activity).apply { loadImage(builder.coverUrl) }, MATCH_PARENT, MATCH_PARENT)
        val player = EmptyVideoPlayer(activity)
        root.addView(player, MATCH_PARENT, MATCH_PARENT)
        player.setUp(url)
        player.startPlayLogic()
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(root)
            // The position is read before player.release stops playback, and the callback gets the
            // same resolved URL that was played.
            setOnDismissListener {
                builder.release?.invoke(url, player.currentPositionWhenPlaying)
                player.release()
            }
            show()
        }
    }
}
