/*
 * Wraps a platform VideoView in surfaceContainer, so callers drive playback with setUp,
 * startPlayLogic, onVideoPause, onVideoResume and release.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * A plain video player: a video view inside [surfaceContainer], no controls.
 */
class EmptyVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val videoView = VideoView(context)

    val surfaceContainer: FrameLayout = FrameLayout(context)

    /**
     * The position in milliseconds, as the VideoView reports it.
     */
    val currentPositionWhenPlaying: Int
        get() = videoView.currentPosition

    init {
        surfaceContainer.addView(videoView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        addView(surfaceContainer, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun setUp(url: String) = videoView.setVideoPath(url)

    fun startPlayLogic() = videoView.start()

    fun onVideoPause() = videoView.pause()

    /**
     * Resuming calls start again, which carries on from where pause left off.
     */
    fun onVideoResume() = videoView.start()

    /**
     * After stopPlayback, the video needs setUp again before it can play.
     */
    fun release() = videoView.stopPlayback()
}
