// Stand-in for StarrySky (com.lzx.starrysky.playback): the audio focus change it reports. Only the
// members the app calls exist.
package com.lzx.starrysky.playback

import com.lzx.starrysky.SongInfo

/** [audioFocusState] is the android.media.AudioManager AUDIOFOCUS_* value of the change. */
data class FocusInfo(val songInfo: SongInfo?, val audioFocusState: Int)
