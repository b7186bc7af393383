package com.welmenia.media.music.model

/**
 * 音频详情 (服务端返回); 路径字段为相对路径, length 为时长的文本
 */
data class MusicDetailModel(
    val id: String = "",
    val audioUrl: String? = null,
    val coverImg: String? = null,
    val backgroundImg: String? = null,
    val title: String? = null,
    val author: String? = null,
    val length: String? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val groupImageUrl: String? = null
)
