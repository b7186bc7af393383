/*
 * Declares an enum with a single constant, LINK_TYPE.
 */
package com.welmenia.media.expandabletextview.model

enum class LinkType {
    LINK_TYPE
}
