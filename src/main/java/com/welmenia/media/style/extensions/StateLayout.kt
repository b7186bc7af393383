/*
 * onRefresh is registered before block runs, so an error state shown by the first call can already
 * be retried.
 */
package com.welmenia.media.style.extensions

import com.welmenia.media.widget.StateLayout

/** Shows loading and runs [block] now, and again each time the empty or error state is tapped. */
fun StateLayout.firstAndRetry(block: () -> Unit) {
    onRefresh { block() }
    showLoading()
    block()
}
