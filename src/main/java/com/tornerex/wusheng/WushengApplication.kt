package com.tornerex.wusheng

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.google.common.util.concurrent.MoreExecutors
import com.therouter.TheRouter
import com.therouter.setContext
import com.therouter.setThreadPoolExecutor
import com.welmenia.media.router.YouzanService
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.utils.sdk.ShareSdk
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
        // TheRouter's manifest provider (not merged here) would hand it the context; without its
        // Gradle plugin it registers routes and providers on its pool: run that within init, so the
        // service asked for next is there.
        setContext(this)
        setThreadPoolExecutor(MoreExecutors.newDirectExecutorService())
        TheRouter.init(this)
        TheRouter.get(YouzanService::class.java)?.initSdk(this)
        ShareSdk.setPlatformDevInfos()
    }
}
