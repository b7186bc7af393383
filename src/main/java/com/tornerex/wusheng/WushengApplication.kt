package com.tornerex.wusheng

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.utils.FontUtils
import jonathanfinerty.once.Once

/**
 * The app's start: runs what the screens and helpers leave to start-up.
 */
class WushengApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        Once.initialise(this)
        FontUtils.initFont()
        MusicPlayerManager.init(this)
    }
}
