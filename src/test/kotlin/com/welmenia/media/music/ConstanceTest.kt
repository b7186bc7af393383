/*
 * Checks three music helpers. The first converts a MusicDetailModel into MusicInfo and AlbumInfo.
 * The second is the reminder dialog needMusicNotification shows while app notifications are off.
 * The third is sendGotoPlay posting to the KEY_PLAY_SONG LiveEventBus channel. Only the conversion
 * test depends on shared state: it sets MMKVTenantOwner.domain, which is prefixed onto relative
 * paths.
 */
package com.welmenia.media.music

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.music.model.AlbumInfo
import com.welmenia.media.style.music.model.MusicInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ConstanceTest {

    private val detail = MusicDetailModel(
        id = "m1", audioUrl = "a/1.mp3", coverImg = "c.png", backgroundImg = "https://x.cn/b.png", title = "t",
        author = "au", length = "3:20", groupId = null, groupName = "gn", groupImageUrl = "g.png"
    )

    @Test
    fun conversionsMapEveryField() {
        MMKVTenantOwner.domain = "http://h/"
        val music = detail.convertMusic()
        // The length "3:20" gives a null duration, and a null groupId becomes an empty string.
        // createDate is copied from the result because it is the conversion time; the next line
        // checks it is at most five seconds old.
        val expected = MusicInfo("m1", "http://h/a/1.mp3", "t", "au", "http://h/c.png", "https://x.cn/b.png", null,
            false, music.createDate, 1, "", "http://h/g.png", "gn")
        assertEquals(expected, music)
        assertTrue(System.currentTimeMillis() - music.createDate in 0..5000)
        val album = detail.convertAlbum()
        // AlbumInfo must carry the same values as MusicInfo field for field, apart from its own
        // createDate.
        assertEquals(expected.run { AlbumInfo(songId, songUrl, songName, artist, songCover, backgroundImg, duration,
            decode, album.createDate, type, groupId, groupHeadUrl, groupName) }, album)

        val kept = MusicInfo(songId = "s", decode = true, createDate = 5, type = 3, groupId = "old")
        // update replaces the content fields but keeps songId, decode, createDate and type. A
        // numeric length "200" becomes duration 200. A null groupImageUrl gives an empty
        // groupHeadUrl, not the bare domain. groupId takes the detail's null here, where
        // conversion gave an empty string.
        kept.update(detail.copy(length = "200", groupImageUrl = null))
        assertEquals(MusicInfo("s", "http://h/a/1.mp3", "t", "au", "http://h/c.png", "https://x.cn/b.png", 200,
            true, 5, 3, null, "", "gn"), kept)
    }

    @Test
    fun notificationReminderShowsOnceWhileNotificationsAreOff() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The shadow NotificationManager starts with notifications enabled, so no dialog is shown.
        needMusicNotification(activity)
        assertEquals(0, ShadowDialog.getShownDialogs().size)

        notifications.setNotificationsEnabled(false)
        needMusicNotification(activity)
        // A repeated call while the dialog is showing must not open a second one.
        needMusicNotification(activity)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.txt_dialog_tip).text.contains("开启通知权限"))
        // The positive button dismisses the dialog and starts the system screen for this app's
        // notification settings.
        dialog.findViewById<TextView>(R.id.btn_select_positive).apply { assertEquals("确定", text) }.performClick()
        assertEquals(false, dialog.isShowing)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun sendGotoPlayReachesThePlaySongObserver() {
        var got: KeyPlaylistModel? = null
        LiveEventBus.get(KEY_PLAY_SONG, KeyPlaylistModel::class.java).observeForever { got = it }
        KeyPlaylistModel("m1").sendGotoPlay()
        // Idling runs whatever was posted to the main looper, so a delivery posted there reaches
        // the observer before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KeyPlaylistModel("m1"), got)
    }
}
