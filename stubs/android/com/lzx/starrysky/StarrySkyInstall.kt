// Stand-in for StarrySky (com.lzx.starrysky): the set-up builder. Only the members the app calls
// exist. There is no audio device and no player service: apply() makes a fresh player (queue and
// states), effect manager and notification from these settings. The cache and foreground-service
// settings are kept but have nothing to act on, as no audio is fetched.
package com.lzx.starrysky

import android.app.Application
import com.lzx.starrysky.imageloader.ImageLoaderStrategy
import com.lzx.starrysky.notification.INotification
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.notification.NotificationManager

object StarrySkyInstall {
    internal lateinit var application: Application
    internal var isDebug = false
    internal var openCache = false
    internal var cacheDestFileDir: String? = null
    internal var cacheMaxBytes = 0L
    internal var autoManagerFocus = true
    internal var imageLoader: ImageLoaderStrategy? = null
    internal var notificationSwitch = false
    internal var notificationType = INotification.SYSTEM_NOTIFICATION
    internal var notificationConfig: NotificationConfig? = null
    internal var notificationFactory: NotificationManager.NotificationFactory? = null
    internal var foregroundByWorkManager = false
    internal var globalListener: GlobalPlaybackStageListener? = null

    fun init(application: Application) = apply { this.application = application }

    fun setDebug(debug: Boolean) = apply { isDebug = debug }

    fun setOpenCache(open: Boolean) = apply { openCache = open }

    fun setCacheDestFileDir(dir: String) = apply { cacheDestFileDir = dir }

    fun setCacheMaxBytes(bytes: Long) = apply { cacheMaxBytes = bytes }

    fun setAutoManagerFocus(auto: Boolean) = apply { autoManagerFocus = auto }

    /**
     * Nothing in this stub calls the stored loader, while StarrySky uses it to fetch cover bitmaps
     * for its notification.
     */
    fun setImageLoader(loader: ImageLoaderStrategy) = apply { imageLoader = loader }

    fun setNotificationSwitch(open: Boolean) = apply { notificationSwitch = open }

    fun setNotificationType(type: Int) = apply { notificationType = type }

    fun setNotificationConfig(config: NotificationConfig) = apply { notificationConfig = config }

    fun setNotificationFactory(factory: NotificationManager.NotificationFactory) =
        apply { notificationFactory = factory }

    fun startForegroundByWorkManager(byWorkManager: Boolean) =
        apply { foregroundByWorkManager = byWorkManager }

    fun setGlobalPlaybackStageListener(listener: GlobalPlaybackStageListener) =
        apply { globalListener = listener }

    /** Ends the set-up: the player starts anew with these settings. */
    fun apply() {
        StarrySky.bind(application)
    }
}
