/*
 * Every field defaults to null, so an atlas with no images is possible and the atlas screen shows
 * its empty state for it.
 */
package com.welmenia.media.news.model

/**
 * A photo atlas: its title and images, each with its text.
 */
data class AtlasModel(
    val id: String? = null,
    val title: String? = null,
    val images: List<ImageModel>? = null
) {
    data class ImageModel(val url: String? = null, val description: String? = null)
}
