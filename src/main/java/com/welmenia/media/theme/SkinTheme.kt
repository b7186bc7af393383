/*
 * Holds the skin's primary colour and whether the top of the screen is dark, as mutable app-wide
 * state that the two getters return unchanged.
 */
package com.welmenia.media.theme

import android.graphics.Color

/**
 * The skin of the template in use.
 */
object SkinTheme {

    var primaryColor: Int = Color.parseColor("#E53935")

    /** Whether the top of the screen is dark, so bars draw light text on it. */
    var topDark: Boolean = false

    fun colorPrimary(): Int = primaryColor

    fun isTopDark(): Boolean = topDark
}
