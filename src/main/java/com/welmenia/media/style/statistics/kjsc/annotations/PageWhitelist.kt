package com.welmenia.media.style.statistics.kjsc.annotations

/**
 * Marks a screen that page statistics leave out.
 */
@Target(AnnotationTarget.CLASS)
annotation class PageWhitelist
