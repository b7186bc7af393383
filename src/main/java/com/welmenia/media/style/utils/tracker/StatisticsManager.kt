/*
 * One shared instance records key-position clicks as info log lines under the Statistics tag.
 */
package com.welmenia.media.style.utils.tracker

import android.util.Log

/**
 * Records usage events in the log; there is no analytics server.
 */
class StatisticsManager private constructor() {

    /** A click on a key position ([type]) that opens the given content. */
    fun trackerKeyPositionClick(type: Int, jumpId: String?, title: String?, jumpType: String?, jumpContentType: String?) {
        Log.i("Statistics", "keyPositionClick type=$type id=$jumpId title=$title jump=$jumpType/$jumpContentType")
    }

    companion object {
        private val instance = StatisticsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
