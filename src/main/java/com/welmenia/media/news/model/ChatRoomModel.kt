package com.welmenia.media.news.model

/** One message of a live's chat room. */
data class ChatRoomModel(
    val userId: String? = null,
    val userName: String? = null,
    val userHeadUrl: String? = null,
    val content: String? = null
)

/** A live: its title and the messages of its chat room. */
data class LiveRoomModel(val title: String? = null, val messages: List<ChatRoomModel>? = null)
