package com.welmenia.media.style.model

/** A bottom-navigation node: its tabs. */
data class NodeModel(val columns: ArrayList<BottomTabModel>? = null)

/** The signed-in user's profile. */
data class UserInfoModel(val userId: String? = null, val nickName: String? = null, val avatar: String? = null)

/** A template's skin: its main colour (#RRGGBB) and whether the top of the screen is dark. */
data class SkinModel(val primaryColor: String? = null, val topDark: Boolean = false)

/** The tenant's settings: the resource domain relative paths are joined to, and the key that signs URLs. */
data class ConfigModel(val domain: String? = null, val signKey: String? = null)

/** The user agreement: its version and the notice shown when it has changed. */
data class ProtocolModel(val version: Int = 0, val title: String? = null)
