/*
 * Keeps the signed-in user's id, avatar, nickname and token in the "user" preference store; a
 * non-blank token counts as logged in.
 */
package com.welmenia.media.utils

import com.welmenia.media.persistence.PreferenceStore

/**
 * The signed-in user.
 */
object UserSaved : PreferenceStore("user") {

    var userId: String? by preference(null)

    var avatar: String? by preference(null)

    var nickName: String? by preference(null)

    var baseToken: String by preference("")

    fun isLogin(): Boolean = baseToken.isNotBlank()
}
