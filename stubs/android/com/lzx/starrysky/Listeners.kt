// Stand-in for StarrySky (com.lzx.starrysky): the listener types of its player. Only the members
// the app calls exist.
package com.lzx.starrysky

import com.lzx.starrysky.manager.PlaybackStage

/** Gets every stage change of the player, for the whole process. */
interface GlobalPlaybackStageListener {
    fun onPlaybackStageChange(stage: PlaybackStage)
}

/** Gets the stage changes while it is registered under its tag. */
interface OnPlayerEventListener {
    fun onPlaybackStageChange(stage: PlaybackStage)
}

/** Gets the position (ms) about once a second while a song plays. */
interface OnPlayProgressListener {
    fun onPlayProgress(currPos: Long, duration: Long)
}
