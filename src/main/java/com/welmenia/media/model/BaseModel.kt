/*
 * A generic envelope for server responses; the defaults make a missing code count as failure.
 */
package com.welmenia.media.model

/**
 * The server's answer: a code (0 is success), a message and the data.
 */
data class BaseModel<T>(
    val code: Int = -1,
    val msg: String? = null,
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == 0
}
