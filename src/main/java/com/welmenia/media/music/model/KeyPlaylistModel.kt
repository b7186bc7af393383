package com.welmenia.media.music.model

/**
 * 播放列表事件 (KEY_PLAY_SONG / KEY_DELETE_SONG) 携带的歌曲
 */
data class KeyPlaylistModel(val songId: String? = null)
