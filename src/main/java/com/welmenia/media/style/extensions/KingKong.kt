package com.welmenia.media.style.extensions

import com.welmenia.media.extensions.dp2px

/** Space in px between the columns of a king-kong grid of this many columns: fewer, wider apart. */
fun Int.dynamicKingKongDivider(): Int = (48f / coerceAtLeast(1)).dp2px().toInt()
