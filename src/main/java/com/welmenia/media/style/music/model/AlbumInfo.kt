package com.welmenia.media.style.music.model

/**
 * 专辑播放列表中的一首歌 (数据库 album 表中的一行)
 */
data class AlbumInfo(
    var songId: String = "",
    var songUrl: String? = null,
    var songName: String? = null,
    var artist: String? = null,
    var songCover: String? = null,
    var backgroundImg: String? = null,
    var duration: Long? = null,
    var decode: Boolean = false,
    var createDate: Long = 0,
    var type: Int = 0,
    var groupId: String? = null,
    var groupHeadUrl: String? = null,
    var groupName: String? = null
)
