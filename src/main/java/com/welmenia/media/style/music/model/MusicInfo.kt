package com.welmenia.media.style.music.model

/**
 * 音乐列表中的一首歌 (播放队列与数据库 music 表中的一行)
 */
data class MusicInfo(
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
