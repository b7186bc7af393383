/*
 * Drives MusicPlayerManager through its queue, pause state, stored playing id, error reporting,
 * database-backed startup and cache setup. The player is a single object, so each test first sets
 * its queue with playMusic or from the database. Queue entries are MusicInfo values compared with
 * equals, so any field the player drops or alters on the round trip fails an assertion.
 */
package com.welmenia.media.style.music

import android.util.Log
import com.lzx.starrysky.StarrySkyInstall
import com.welmenia.media.exception.MusicPlayException
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.music.model.AlbumInfo
import com.welmenia.media.style.music.model.MusicInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The player as the app's start sets it up (WushengApplication runs MusicPlayerManager.init). */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerManagerTest {

    /**
     * Every text field is derived from the id, so two songs are equal only when all carried fields
     * survived; songCover is left empty.
     */
    private fun song(id: String, type: Int = 1, createDate: Long = 0) = MusicInfo(
        songId = id, songUrl = "http://h/$id.mp3", songName = "n$id", artist = "a$id", songCover = "",
        backgroundImg = "b$id", duration = 100, decode = false, createDate = createDate, type = type
    )

    @Test
    fun queueSkipsAndRoundTripsTheCarriedFields() {
        val bare = MusicInfo(songId = "2", songUrl = "http://h/2.mp3", decode = true, type = 2, groupName = "g")
        MusicPlayerManager.playMusic(mutableListOf(song("1"), bare, song("3")))
        // One skip from the first entry puts index 1, the bare entry, in front.
        MusicPlayerManager.skipToNext()

        assertEquals(1, MusicPlayerManager.getNowPlayingIndex())
        // Fields the bare entry never set come back as empty strings and duration -1, and its
        // groupName is not kept. songId, songUrl, decode and type survive the round trip.
        val expected = MusicInfo(songId = "2", songUrl = "http://h/2.mp3", songName = "", artist = "", songCover = "",
            backgroundImg = "", duration = -1, decode = true, type = 2)
        assertEquals(expected, MusicPlayerManager.getNowPlayingSongInfo())
        assertEquals(song("3"), MusicPlayerManager.getMusicByIndex(2))
        // Indexes past either end give null instead of throwing.
        assertNull(MusicPlayerManager.getMusicByIndex(3))
        assertNull(MusicPlayerManager.getMusicByIndex(-1))
    }

    @Test
    fun toggleMusicPausesAndRestores() {
        MusicPlayerManager.playMusic(mutableListOf(song("1")))
        assertTrue(MusicPlayerManager.isPlaying())
        // Each toggleMusic call flips the state, so two calls return to playing.
        MusicPlayerManager.toggleMusic()
        assertTrue(MusicPlayerManager.isPaused())
        MusicPlayerManager.toggleMusic()
        assertTrue(MusicPlayerManager.isPlaying())
    }

    @Test
    fun globalStagesStoreTheMusicIdAndReportErrors() {
        MusicPlayerManager.playMusic(mutableListOf(song("7"), song("8", type = 2), MusicInfo(songId = "9")))
        MusicPlayerManager.skipToNext()
        // After moving on to the type-2 song the stored id is still "7", so that song did not
        // overwrite it.
        assertEquals("7", MMKVTenantOwner.playingAtMusicId)

        MusicPlayerManager.skipToNext()   // no url: the player reports an error
        // single() fails unless exactly one report was logged under the BuglySDK tag. It must be
        // an error-level entry whose throwable names the song that could not play.
        val report = ShadowLog.getLogsForTag("BuglySDK").single()
        assertEquals(Log.ERROR, report.type)
        assertTrue(report.throwable is MusicPlayException)
        assertTrue(report.throwable.message!!.contains("songId: 9"))
    }

    @Test
    fun startupQueuesAlbumRowsElseTheSortedSongs() = runBlocking {
        val repository = MusicDaoProvider.repository()
        repository.insert(listOf(song("old", createDate = 1), song("new", createDate = 2)))
        // startupMusicPlayer keeps collecting the database, so it runs in its own coroutine and is
        // cancelled once the queue checks are done.
        val job = launch { MusicPlayerManager.startupMusicPlayer() }
        // Polls every 10 ms, for up to 5 s, until the queue's song ids equal the given order; a
        // timeout fails the test.
        suspend fun queueIs(vararg ids: String) = withTimeout(5000) {
            while (MusicPlayerManager.getPlayList().map { it.songId } != ids.toList()) delay(10)
        }
        // The song with createDate 2 comes before the one with 1, so songs are queued newest
        // first.
        queueIs("new", "old")

        repository.insertAlbum(listOf(AlbumInfo(songId = "album1", songUrl = "http://h/a1.mp3")))
        // Once album rows exist, they replace the song rows in the queue.
        queueIs("album1")
        job.cancel()

        // Clearing must empty both tables and the live queue.
        MusicPlayerManager.clearDatabasePlaylist()
        assertEquals(emptyList<MusicInfo>(), repository.sortedAll.first())
        assertEquals(emptyList<AlbumInfo>(), repository.album.first())
        assertEquals(emptyList<MusicInfo>(), MusicPlayerManager.getPlayList())
    }

    @Test
    fun everyStartCachesAudioInTheSameFolder() {
        // The first start already set the cache folder. A second init must reuse it, and the path
        // must not be a plain file.
        val first = StarrySkyInstall.cacheDestFileDir!!
        MusicPlayerManager.init(RuntimeEnvironment.getApplication())
        assertEquals(first, StarrySkyInstall.cacheDestFileDir)
        assertFalse(File(first).isFile)
    }
}
