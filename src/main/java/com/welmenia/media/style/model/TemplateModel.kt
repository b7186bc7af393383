package com.welmenia.media.style.model

/**
 * A bottom-navigation template (its id is also the id of its navigation node): its style, font,
 * whether it is the tenant's default and whether it is switched on (status 1).
 */
data class TemplateModel(
    val id: String = "",
    val isDefault: Boolean = false,
    val status: Int = 0,
    val uiStyle: Int = 1,
    val fontType: Int = 0
)
