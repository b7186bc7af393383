/*
 * Keeps played songs and the album playlist in a local SQLite database and exposes each table as a
 * Flow. Every write runs in a transaction on the IO dispatcher and then bumps that table's change
 * counter. Each flow maps counter values to a fresh query, so collectors get the current rows at
 * once and again after each successful write. Both tables have the same columns, so MusicInfo's
 * mapping also serves AlbumInfo.
 */
package com.welmenia.media.style.music

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.content.contentValuesOf
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import com.blankj.utilcode.util.Utils
import com.welmenia.media.style.music.model.AlbumInfo
import com.welmenia.media.style.music.model.MusicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * 音乐数据库: music 表 (播放过的歌曲) 与 album 表 (专辑播放列表)
 */
object MusicDaoProvider {

    private var repository: MusicRepository? = null

    /** One repository (and database connection) per Application. */
    @Synchronized
    fun repository(): MusicRepository {
        // A cached repository is reused only while Utils.getApp() returns the same Application
        // instance; otherwise a new one with its own helper replaces it. @Synchronized keeps two
        // early callers from building two repositories.
        val app = Utils.getApp()
        return repository?.takeIf { it.app === app } ?: MusicRepository(app).also { repository = it }
    }
}

/**
 * Each flow emits the table's rows when collected and again after every change made here.
 */
class MusicRepository internal constructor(internal val app: Application) {

    private val helper = MusicDatabase(app)
    /**
     * These counters carry no data; only a change in their value matters. StateFlow conflates, so
     * a slow collector may skip a version but still queries after the last write.
     */
    private val musicChanged = MutableStateFlow(0)
    private val albumChanged = MutableStateFlow(0)

    /** music 表, 最近加入的在前 */
    val sortedAll: Flow<List<MusicInfo>> =
        musicChanged.map { query(TABLE_MUSIC, "createDate DESC") { it.music() } }.flowOn(Dispatchers.IO)

    /** album 表, 按加入顺序 */
    val album: Flow<List<AlbumInfo>> =
        albumChanged.map { query(TABLE_ALBUM, "rowid") { it.album() } }.flowOn(Dispatchers.IO)

    /**
     * CONFLICT_REPLACE keys on songId: a stored song is replaced, and a duplicate within one list
     * keeps its last copy.
     */
    suspend fun insert(list: List<MusicInfo>) = write(TABLE_MUSIC) { db ->
        list.forEach { db.insertWithOnConflict(TABLE_MUSIC, null, it.values(), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    /**
     * A replaced row is deleted and inserted again with a new rowid, so it moves to the end of the
     * album order.
     */
    suspend fun insertAlbum(list: List<AlbumInfo>) = write(TABLE_ALBUM) { db ->
        list.forEach { db.insertWithOnConflict(TABLE_ALBUM, null, it.values(), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    /**
     * Clears only the music table and leaves the album table as it is.
     */
    suspend fun deleteAll() = write(TABLE_MUSIC) { it.delete(TABLE_MUSIC, null, null) }

    suspend fun deleteAlbum() = write(TABLE_ALBUM) { it.delete(TABLE_ALBUM, null, null) }

    /**
     * Columns are always read in COLUMNS order, which the index-based mappers below rely on. use
     * closes the cursor even if a mapper throws.
     */
    private fun <T> query(table: String, orderBy: String, row: (Cursor) -> T): List<T> =
        helper.readableDatabase.query(table, COLUMNS, null, null, null, null, orderBy).use { c ->
            generateSequence { if (c.moveToNext()) row(c) else null }.toList()
        }

    /**
     * If block throws, endTransaction rolls the changes back and the exception skips the counter
     * bump, so collectors re-query only after committed writes. Any table name other than
     * TABLE_MUSIC bumps the album counter.
     */
    private suspend fun write(table: String, block: (SQLiteDatabase) -> Unit) {
        withContext(Dispatchers.IO) {
            val db = helper.writableDatabase
            db.beginTransaction()
            try {
                block(db)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        (if (table == TABLE_MUSIC) musicChanged else albumChanged).value++
    }

    /**
     * Indices follow COLUMNS. songId is read with getString because the schema makes it NOT NULL,
     * and decode comes back as an integer where any non-zero value means true.
     */
    private fun Cursor.music() = MusicInfo(
        songId = getString(0),
        songUrl = getStringOrNull(1),
        songName = getStringOrNull(2),
        artist = getStringOrNull(3),
        songCover = getStringOrNull(4),
        backgroundImg = getStringOrNull(5),
        duration = getLongOrNull(6),
        decode = getInt(7) != 0,
        createDate = getLong(8),
        type = getInt(9),
        groupId = getStringOrNull(10),
        groupHeadUrl = getStringOrNull(11),
        groupName = getStringOrNull(12)
    )

    private fun Cursor.album() = music().run {
        AlbumInfo(songId, songUrl, songName, artist, songCover, backgroundImg, duration, decode, createDate, type, groupId, groupHeadUrl, groupName)
    }

    private fun MusicInfo.values() = contentValuesOf(
        "songId" to songId, "songUrl" to songUrl, "songName" to songName, "artist" to artist,
        "songCover" to songCover, "backgroundImg" to backgroundImg, "duration" to duration,
        "decode" to decode, "createDate" to createDate, "type" to type, "groupId" to groupId,
        "groupHeadUrl" to groupHeadUrl, "groupName" to groupName
    )

    /**
     * Goes through MusicInfo so that both tables share one column mapping.
     */
    private fun AlbumInfo.values() = MusicInfo(
        songId, songUrl, songName, artist, songCover, backgroundImg, duration, decode, createDate, type, groupId, groupHeadUrl, groupName
    ).values()

    /**
     * onCreate builds both tables with identical columns, and it runs only when music.db does not
     * exist yet.
     */
    private class MusicDatabase(context: Context) : SQLiteOpenHelper(context, "music.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            listOf(TABLE_MUSIC, TABLE_ALBUM).forEach {
                db.execSQL(
                    "CREATE TABLE $it (songId TEXT PRIMARY KEY NOT NULL, songUrl TEXT, songName TEXT, artist TEXT, " +
                        "songCover TEXT, backgroundImg TEXT, duration INTEGER, decode INTEGER NOT NULL, " +
                        "createDate INTEGER NOT NULL, type INTEGER NOT NULL, groupId TEXT, groupHeadUrl TEXT, groupName TEXT)"
                )
            }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private companion object {
        const val TABLE_MUSIC = "music"
        const val TABLE_ALBUM = "album"
        val COLUMNS = arrayOf(
            "songId", "songUrl", "songName", "artist", "songCover", "backgroundImg", "duration",
            "decode", "createDate", "type", "groupId", "groupHeadUrl", "groupName"
        )
    }
}
