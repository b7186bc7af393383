// Stand-in for StarrySky (com.lzx.starrysky, an audio player library served only from JitPack, in
// the fork the app uses: SongInfo has backgroundImg and type). Only the members the app calls exist.
package com.lzx.starrysky

/**
 * One entry of the play queue. Songs are told apart by [songId].
 */
data class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
    var songName: String = "",
    var artist: String = "",
    var songCover: String = "",
    var backgroundImg: String = "",
    var duration: Long = -1,
    var decode: Boolean = false,
    var type: Int = 0
)
