/*
 * Converts a MusicDetailModel into the player's MusicInfo or AlbumInfo records, or refreshes an
 * existing MusicInfo from one, resolving every media path through PathUtils.absolutePath. It also
 * shows a bottom dialog asking the user to enable notifications, capped per app session by
 * separate Once tags for music and radio. Playlist actions are posted on LiveEventBus under the
 * string keys declared here, so senders and observers only share the key and the KeyPlaylistModel
 * type.
 */
package com.welmenia.media.music

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.music.databinding.MusicDialogPlayerNoticeBinding
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.style.R
import com.welmenia.media.style.music.model.AlbumInfo
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import jonathanfinerty.once.Amount
import jonathanfinerty.once.Once

const val KEY_PLAY_SONG: String = "play_song"    //跳转到播放界面
const val KEY_DELETE_SONG: String = "delete_song"
const val KEY_PLAY_CLOSE: String = "play_close"

const val ONCE_TAG_MUSIC_NOTIFICATION = "once_tag_music_notification"
const val ONCE_TAG_RADIO_NOTIFICATION = "once_tag_radio_notification"


/**
 * Builds a new MusicInfo stamped with the current time as createDate, with decode false and type
 * 1. Duration comes from the text length: "180" becomes 180, while a null or non-numeric value
 * such as "3:00" becomes null. Missing group id or name becomes an empty string.
 */
fun MusicDetailModel.convertMusic(): MusicInfo =
    MusicInfo().also {
        it.songId = id
        it.songUrl = PathUtils.absolutePath(audioUrl)
        it.songName = title
        it.artist = author
        it.songCover = PathUtils.absolutePath(coverImg)
        it.backgroundImg = PathUtils.absolutePath(backgroundImg)
        it.duration = length?.toLongOrNull()
        it.decode = false
        it.type = 1
        it.createDate = TimeUtils.getNowMills()
        it.groupId = groupId ?: ""
        it.groupHeadUrl = PathUtils.absolutePath(groupImageUrl)
        it.groupName = groupName ?: ""
    }

/**
 * Mutates and returns the same MusicInfo, keeping its songId, decode, type and createDate. Unlike
 * convertMusic, groupId and groupName are copied as given, with no empty-string default.
 */
fun MusicInfo.update(info: MusicDetailModel): MusicInfo =
    this.also {
        it.songUrl = PathUtils.absolutePath(info.audioUrl)
        it.songName = info.title
        it.artist = info.author
        it.songCover = PathUtils.absolutePath(info.coverImg)
        it.backgroundImg = PathUtils.absolutePath(info.backgroundImg)
        it.duration = info.length?.toLongOrNull()
        it.groupId = info.groupId
        it.groupHeadUrl = PathUtils.absolutePath(info.groupImageUrl)
        it.groupName = info.groupName
    }

/**
 * Same field mapping as convertMusic, but produces an AlbumInfo.
 */
fun MusicDetailModel.convertAlbum(): AlbumInfo =
    AlbumInfo().also {
        it.songId = id
        it.songUrl = PathUtils.absolutePath(audioUrl)
        it.songName = title
        it.artist = author
        it.songCover = PathUtils.absolutePath(coverImg)
        it.backgroundImg = PathUtils.absolutePath(backgroundImg)
        it.duration = length?.toLongOrNull()
        it.decode = false
        it.type = 1
        it.createDate = TimeUtils.getNowMills()
        it.groupId = groupId ?: ""
        it.groupHeadUrl = PathUtils.absolutePath(groupImageUrl)
        it.groupName = groupName ?: ""
    }


/**
 * 用户未开启通知时的提醒
 */
fun needMusicNotification(context: Context, times: Int = 1) {
    val notificationsEnabled = NotificationUtils.areNotificationsEnabled()
    // Once counts marks made in this session. With times = 1, the first call sees zero marks,
    // shows the dialog and marks once; later calls see exactly one mark and skip. With times = 2,
    // the dialog can appear twice per session.
    if (notificationsEnabled.not() && Once.beenDone(Once.THIS_APP_SESSION, ONCE_TAG_MUSIC_NOTIFICATION, Amount.exactly(times)).not()) {
        showOpenNotificationDialog(context)
        Once.markDone(ONCE_TAG_MUSIC_NOTIFICATION)
    }
}

/**
 * 用户未开启通知时的提醒
 */
fun needRadioNotification(context: Context, times: Int = 1) {
    val notificationsEnabled = NotificationUtils.areNotificationsEnabled()
    // Uses its own tag, so the radio prompt is counted separately from the music prompt.
    if (notificationsEnabled.not() && Once.beenDone(Once.THIS_APP_SESSION, ONCE_TAG_RADIO_NOTIFICATION, Amount.exactly(times)).not()) {
        showOpenNotificationDialog(context)
        Once.markDone(ONCE_TAG_RADIO_NOTIFICATION)
    }
}

/**
 * The confirm button opens this app's notification settings; cancel only dismisses.
 */
private fun showOpenNotificationDialog(context: Context) {
    DialogEngine<MusicDialogPlayerNoticeBinding>(context).setPopupType(PopupType.BOTTOM)
        .setViewBinding { MusicDialogPlayerNoticeBinding.inflate(it) }
        .setOptionBuilder { }
        .setOnCreateListener { binding, control ->
            binding.txtDialogTip.text = SpanUtils()
                .append("您未打开通知权限，会影响后台播放，让您有更好的收听体验请前去开启通知权限，")
                .append("设置->通知->${AppUtils.getAppName()}->开启通知。")
                .setForegroundColor(SkinTheme.colorPrimary())
                .create()
            // The second appended span, which holds the settings path, takes the primary skin
            // colour.
            binding.btnSelectNegative.setTextColor(toColorInt(R.color.app_main_text_color_90))
            binding.btnSelectPositive.setTextColor(SkinTheme.colorPrimary())
            binding.btnSelectPositive.setText(R.string.confirm)
            binding.btnSelectNegative.setText(R.string.cancel)
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when the context passed
            // in is not an Activity.
            binding.btnSelectPositive.throttleClick(onClick = {
                control.dismiss()
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            })
            binding.btnSelectNegative.throttleClick(onClick = { control.dismiss() })
        }
        .show()
}


/**
 * Any observer of KEY_PLAY_SONG with the KeyPlaylistModel type receives this model.
 */
fun KeyPlaylistModel.sendGotoPlay() {
    LiveEventBus.get(KEY_PLAY_SONG, KeyPlaylistModel::class.java).post(this)
}

/**
 * Posts this model on the KEY_DELETE_SONG channel.
 */
fun KeyPlaylistModel.sendDeleteMusic() {
    LiveEventBus.get(KEY_DELETE_SONG, KeyPlaylistModel::class.java).post(this)
}
