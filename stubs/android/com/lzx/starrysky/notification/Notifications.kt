// Stand-in for StarrySky (com.lzx.starrysky.notification): the notification types. Only the members
// the app calls exist. The notification is a plain one (title, artist, cover) posted through
// NotificationManagerCompat; it has no media buttons.
package com.lzx.starrysky.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.imageloader.ImageLoaderCallBack
import com.lzx.starrysky.manager.PlaybackStage

interface INotification {
    fun startNotification(songInfo: SongInfo?, playbackState: String)
    fun stopNotification()

    companion object {
        const val SYSTEM_NOTIFICATION = 1
        const val CUSTOM_NOTIFICATION = 2
    }
}

/** [targetClass]: the activity a tap on the notification opens. */
class NotificationConfig private constructor(val targetClass: String?, val smallIconRes: Int) {
    class Builder {
        var targetClass: String? = null
        var smallIconRes: Int = android.R.drawable.ic_media_play
    }

    companion object {
        fun create(init: Builder.() -> Unit): NotificationConfig =
            Builder().apply(init).let { NotificationConfig(it.targetClass, it.smallIconRes) }
    }
}

object NotificationManager {
    interface NotificationFactory {
        fun build(context: Context, config: NotificationConfig?): INotification
    }
}

open class CustomNotification(
    private val context: Context,
    private val config: NotificationConfig
) : INotification {
    private val manager = NotificationManagerCompat.from(context)
    private var shown: SongInfo? = null

    @SuppressLint("MissingPermission")
    override fun startNotification(songInfo: SongInfo?, playbackState: String) {
        val info = songInfo ?: return
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("StarrySky").build()
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(config.smallIconRes)
            .setContentTitle(info.songName)
            .setContentText(info.artist)
            .setOnlyAlertOnce(true)
            .setOngoing(playbackState == PlaybackStage.PLAYING)
        config.targetClass?.let {
            val intent = Intent().setClassName(context, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.setContentIntent(
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )
        }
        manager.notify(NOTIFICATION_ID, builder.build())
        shown = info
        if (info.songCover.isBlank()) return
        StarrySkyInstall.imageLoader?.loadImage(context, info.songCover, object : ImageLoaderCallBack {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                // A cover that comes after a stop or a newer song is dropped.
                if (shown === info) manager.notify(NOTIFICATION_ID, builder.setLargeIcon(bitmap).build())
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {}
        })
    }

    override fun stopNotification() {
        shown = null
        manager.cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "starrysky_player"
        private const val NOTIFICATION_ID = 0x5d1
    }
}
