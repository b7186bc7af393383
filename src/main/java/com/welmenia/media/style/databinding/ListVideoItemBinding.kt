/*
 * One binding serves both video row layouts because they share ids and view types. It exposes the
 * player, the cover image, the title and the info text.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer

/** View binding of the video rows list_video_item_top_text and list_video_item_bottom_text (same views). */
class ListVideoItemBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * player is this module's EmptyVideoPlayer, so the row drives playback through setUp,
     * startPlayLogic and release.
     */
    val player: EmptyVideoPlayer = rootView.findViewById(R.id.player)
    val ivImage: ImageView = rootView.findViewById(R.id.iv_image)
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val tvInfo: TextView = rootView.findViewById(R.id.tv_info)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ListVideoItemBinding(view as LinearLayout)
    }
}
