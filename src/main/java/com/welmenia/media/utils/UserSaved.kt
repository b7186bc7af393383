package com.welmenia.media.utils

import com.welmenia.media.persistence.PreferenceStore

/**
 * The signed-in user.
 */
object UserSaved : PreferenceStore("user") {

    @get:JvmName("userIdValue")
    var userId: String? by preference(null)

    @get:JvmName("avatarValue")
    var avatar: String? by preference(null)

    @get:JvmName("nickNameValue")
    var nickName: String? by preference(null)

    var baseToken: String by preference("")

    fun isLogin(): Boolean = baseToken.isNotBlank()

    fun getUserId(): String? = userId

    fun getAvatar(): String? = avatar

    fun getNickName(): String? = nickName
}
