// Stand-in for StarrySky (com.lzx.starrysky.manager): the stage values the player reports. Only the
// members the app calls exist.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

/**
 * A stage change: [stage] is one of the constants below, [songInfo] the current song,
 * [lastSongInfo] the song played before a SWITCH, [errorMsg] the reason of an ERROR.
 */
data class PlaybackStage(
    val stage: String,
    val songInfo: SongInfo? = null,
    val errorMsg: String? = null,
    val lastSongInfo: SongInfo? = null
) {
    companion object {
        const val IDLE = "IDLE"
        const val SWITCH = "SWITCH"
        const val BUFFERING = "BUFFERING"
        const val PLAYING = "PLAYING"
        const val PAUSE = "PAUSE"
        const val ERROR = "ERROR"
    }
}

/** The song before and after a switch. */
data class SwitchStage(val lastSongInfo: SongInfo?, val songInfo: SongInfo?)

/** How the queue goes on: [repeatMode] is one of the constants below; [isLoop] wraps at the ends. */
data class RepeatMode(val repeatMode: Int, val isLoop: Boolean) {
    companion object {
        const val REPEAT_MODE_NONE = 100
        const val REPEAT_MODE_ONE = 200
        const val REPEAT_MODE_SHUFFLE = 300
        const val REPEAT_MODE_REVERSE = 400
    }
}
