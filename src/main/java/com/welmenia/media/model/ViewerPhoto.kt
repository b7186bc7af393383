package com.welmenia.media.model

/** A photo for the full-screen viewer. */
data class ViewerPhoto(var url: String? = null)
