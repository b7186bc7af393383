// Stand-in for StarrySky (com.lzx.starrysky.control): the player control that StarrySky.with()
// returns. Only the members the app calls exist. The queue, the repeat modes, the states and the
// stage callbacks are real; there is no audio device, so playing moves the state and the position
// runs on the clock (times the speed) up to the song's duration, where the song completes.
package com.lzx.starrysky.control

import android.content.ContentUris
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.manager.RepeatMode
import com.lzx.starrysky.playback.FocusInfo

class PlayerControl internal constructor(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private val playList = mutableListOf<SongInfo>()
    private var shuffleList = listOf<SongInfo>()
    private var current: SongInfo? = null
    private var currIndex = -1
    private var stage = PlaybackStage.IDLE
    private var repeatMode = RepeatMode(RepeatMode.REPEAT_MODE_NONE, false)
    private var speed = 1f
    private var volume = 1f
    private var position = 0L            // ms, up to `since`
    private var since = 0L               // clock time the song last started or resumed
    private var skipMediaQueue = false
    private var withOutCallback = false
    private var pausedByFocus = false
    private var timedPause = false
    private var timedFinishSong = false
    private var stopAfterSong: Boolean? = null   // a timed stop waiting for the song's end: isPause
    private var audioSessionId = 0
    private var progressListener: OnPlayProgressListener? = null
    private val eventListeners = LinkedHashMap<String, OnPlayerEventListener>()
    private val stageData = MutableLiveData<PlaybackStage>()
    private val focusData = MutableLiveData<FocusInfo>()
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusListener = AudioManager.OnAudioFocusChangeListener { onFocusChange(it) }
    private val tick = object : Runnable {
        override fun run() = onTick()
    }
    private val timedStop = Runnable { onTimedStop() }

    fun setOnPlayProgressListener(listener: OnPlayProgressListener) {
        progressListener = listener
    }

    fun playbackState(): LiveData<PlaybackStage> = stageData

    fun focusStateChange(): LiveData<FocusInfo> = focusData

    fun addPlayerEventListener(listener: OnPlayerEventListener, tag: String) {
        eventListeners[tag] = listener
    }

    fun removePlayerEventListener(tag: String) {
        eventListeners.remove(tag)
    }

    /* ---------------- queue ---------------- */

    fun playMusic(mediaList: MutableList<SongInfo>, index: Int) {
        updatePlayList(mediaList)
        mediaList.getOrNull(index)?.let { play(it) }
    }

    fun playMusicById(songId: String?) {
        playList.firstOrNull { it.songId == songId }?.let { play(it) }
    }

    /** A url not in the queue becomes a song whose id is the url. */
    fun playMusicByUrl(songUrl: String) {
        playMusicByInfo(playList.firstOrNull { it.songUrl == songUrl } ?: SongInfo(songId = songUrl, songUrl = songUrl))
    }

    fun playMusicByInfo(info: SongInfo) {
        if (!skipMediaQueue) addSongInfo(info)
        play(info)
    }

    fun getPlayList(): List<SongInfo> = playList.toList()

    fun updatePlayList(list: MutableList<SongInfo>) {
        playList.clear()
        playList.addAll(list.distinctBy { it.songId })
        updateShuffleSongList()
        updateCurrIndex()
    }

    fun addPlayList(list: MutableList<SongInfo>) {
        list.forEach { addSongInfo(it) }
    }

    fun addSongInfo(info: SongInfo) {
        addSongInfo(playList.size, info)
    }

    fun addSongInfo(index: Int, info: SongInfo) {
        if (playList.any { it.songId == info.songId }) return
        playList.add(index.coerceIn(0, playList.size), info)
        updateShuffleSongList()
        updateCurrIndex()
    }

    fun clearPlayList() {
        playList.clear()
        shuffleList = emptyList()
        updateCurrIndex()
    }

    /** Removes the song; when it was playing, the song now at its place (or the last one) plays. */
    fun removeSongInfo(songId: String?) {
        val index = playList.indexOfFirst { it.songId == songId }
        if (index < 0) return
        playList.removeAt(index)
        updateShuffleSongList()
        if (current?.songId != songId) return updateCurrIndex()
        val next = playList.getOrNull(index) ?: playList.lastOrNull()
        if (next != null) play(next) else stopMusic()
    }

    fun updateShuffleSongList() {
        shuffleList = playList.shuffled()
    }

    fun updateCurrIndex() {
        currIndex = playList.indexOfFirst { it.songId == current?.songId }
    }

    fun skipMediaQueue(isSkipMediaQueue: Boolean) {
        skipMediaQueue = isSkipMediaQueue
    }

    fun setWithOutCallback(withOutCallback: Boolean) {
        this.withOutCallback = withOutCallback
    }

    fun querySongInfoInLocal(context: Context): List<SongInfo> {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val songs = mutableListOf<SongInfo>()
        context.contentResolver.query(uri, null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null)?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                songs += SongInfo(
                    songId = id.toString(),
                    songUrl = ContentUris.withAppendedId(uri, id).toString(),
                    songName = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)) ?: "",
                    artist = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "",
                    duration = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                )
            }
        }
        return songs
    }

    /* ---------------- order ---------------- */

    fun setRepeatMode(repeatMode: Int, isLoop: Boolean) {
        this.repeatMode = RepeatMode(repeatMode, isLoop)
        if (repeatMode == RepeatMode.REPEAT_MODE_SHUFFLE) updateShuffleSongList()
    }

    fun getRepeatMode(): RepeatMode = repeatMode

    private fun order(): List<SongInfo> = when (repeatMode.repeatMode) {
        RepeatMode.REPEAT_MODE_SHUFFLE -> shuffleList
        RepeatMode.REPEAT_MODE_REVERSE -> playList.reversed()
        else -> playList
    }

    private fun neighbour(step: Int): SongInfo? {
        val order = order()
        if (order.isEmpty()) return null
        val next = order.indexOfFirst { it.songId == current?.songId } + step
        return when {
            next in order.indices -> order[next]
            repeatMode.isLoop -> order[Math.floorMod(next, order.size)]
            else -> null
        }
    }

    fun skipToNext() {
        neighbour(1)?.let { play(it) }
    }

    fun isSkipToNextEnabled(): Boolean = neighbour(1) != null

    fun skipToPrevious() {
        neighbour(-1)?.let { play(it) }
    }

    fun isSkipToPreviousEnabled(): Boolean = neighbour(-1) != null

    /* ---------------- playback ---------------- */

    private fun play(info: SongInfo) {
        val last = current
        current = info
        updateCurrIndex()
        position = 0
        if (last?.songId != info.songId) setStage(PlaybackStage.SWITCH, last = last)
        if (info.songUrl.isBlank()) {
            handler.removeCallbacks(tick)
            return setStage(PlaybackStage.ERROR, error = "songUrl is empty")
        }
        setStage(PlaybackStage.BUFFERING)
        start()
    }

    private fun start() {
        if (StarrySkyInstall.autoManagerFocus) {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        since = SystemClock.elapsedRealtime()
        setStage(PlaybackStage.PLAYING)
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, PROGRESS_MS)
    }

    fun prepareByInfo(info: SongInfo) {
        if (!skipMediaQueue) addSongInfo(info)
        prepare(info)
    }

    fun prepareById(songId: String) {
        playList.firstOrNull { it.songId == songId }?.let { prepare(it) }
    }

    /** Prepares the current song, or the first of the queue. */
    fun prepare() {
        (current ?: playList.firstOrNull())?.let { prepare(it) }
    }

    /** Loads a song without starting it: it stands paused at 0. */
    private fun prepare(info: SongInfo) {
        val last = current
        current = info
        updateCurrIndex()
        position = 0
        handler.removeCallbacks(tick)
        if (last?.songId != info.songId) setStage(PlaybackStage.SWITCH, last = last)
        if (info.songUrl.isBlank()) setStage(PlaybackStage.ERROR, error = "songUrl is empty")
        else setStage(PlaybackStage.PAUSE)
    }

    fun pauseMusic() {
        if (stage != PlaybackStage.PLAYING) return
        position = getPlayingPosition()
        handler.removeCallbacks(tick)
        setStage(PlaybackStage.PAUSE)
    }

    fun restoreMusic() {
        if (stage == PlaybackStage.PAUSE) start()
    }

    fun replayCurrMusic() {
        current?.let { play(it) }
    }

    fun stopMusic() {
        if (current == null) return
        handler.removeCallbacks(tick)
        position = 0
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
        setStage(PlaybackStage.IDLE)
    }

    /** Stops and forgets the current song. */
    fun clearMusic() {
        stopMusic()
        current = null
        currIndex = -1
    }

    fun seekTo(pos: Long, isPlayWhenPaused: Boolean) {
        val duration = current?.duration ?: return
        position = if (duration > 0) pos.coerceIn(0, duration) else pos.coerceAtLeast(0)
        since = SystemClock.elapsedRealtime()
        if (isPlayWhenPaused) restoreMusic()
    }

    fun getPlaybackSpeed(): Float = speed

    /** [refer]: the [multiple] applies to the current speed, else it is the new speed. */
    fun onDerailleur(refer: Boolean, multiple: Float) {
        position = getPlayingPosition()
        since = SystemClock.elapsedRealtime()
        speed = if (refer) speed * multiple else multiple
    }

    fun fastForward(speed: Float) = onDerailleur(false, this.speed + speed)

    fun rewind(speed: Float) = onDerailleur(false, (this.speed - speed).coerceAtLeast(MIN_SPEED))

    fun setVolume(audioVolume: Float) {
        // The volume is only stored and read back here, while StarrySky sets it on its player's
        // audio output.
        volume = audioVolume.coerceIn(0f, 1f)
    }

    fun getVolume(): Float = volume

    /* ---------------- state ---------------- */

    internal fun stageName() = stage

    fun isPlaying() = stage == PlaybackStage.PLAYING

    fun isPaused() = stage == PlaybackStage.PAUSE

    fun isIdle() = stage == PlaybackStage.IDLE || stage == PlaybackStage.ERROR

    fun isBuffering() = stage == PlaybackStage.BUFFERING

    fun isCurrMusicIsPlayingMusic(songId: String?) = current != null && current?.songId == songId

    fun isCurrMusicIsPlaying(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isPlaying()

    fun isCurrMusicIsPaused(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isPaused()

    fun isCurrMusicIsIdea(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isIdle()

    fun isCurrMusicIsBuffering(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isBuffering()

    fun getNowPlayingSongInfo(): SongInfo? = current

    fun getNowPlayingSongId(): String = current?.songId ?: ""

    fun getNowPlayingSongUrl(): String = current?.songUrl ?: ""

    fun getNowPlayingIndex(): Int = currIndex

    /** The duration in ms, -1 when unknown. */
    fun getDuration(): Long = current?.duration ?: -1

    fun getPlayingPosition(): Long {
        if (stage != PlaybackStage.PLAYING) return position
        val pos = position + ((SystemClock.elapsedRealtime() - since) * speed).toLong()
        val duration = getDuration()
        return if (duration > 0) pos.coerceAtMost(duration) else pos
    }

    /** Nothing streams: a loaded song counts as buffered to its end. */
    fun getBufferedPosition(): Long = if (current == null) 0 else getDuration().coerceAtLeast(0)

    fun getAudioSessionId(): Int {
        // This id comes fresh from AudioManager, and no audio ever plays on it, unlike StarrySky,
        // whose id belongs to its player's output; effects attached to this session change no
        // sound.
        if (audioSessionId == 0) audioSessionId = audioManager.generateAudioSessionId()
        return audioSessionId
    }

    /** The cache keeps downloaded audio; the stand-in downloads none, so only the switch is kept. */
    fun cacheSwitch(switch: Boolean) {
        StarrySkyInstall.openCache = switch
    }

    /**
     * After [time] ms the song pauses ([isPause]) or stops; with [isFinishCurrSong] the current song
     * plays to its end first. A time of 0 or less cancels a pending timed stop.
     */
    fun stopByTimedOff(time: Long, isPause: Boolean, isFinishCurrSong: Boolean) {
        handler.removeCallbacks(timedStop)
        stopAfterSong = null
        if (time <= 0) return
        timedPause = isPause
        timedFinishSong = isFinishCurrSong
        handler.postDelayed(timedStop, time)
    }

    private fun onTimedStop() {
        if (timedFinishSong && isPlaying()) stopAfterSong = timedPause
        else if (timedPause) pauseMusic() else stopMusic()
    }

    internal fun release() {
        handler.removeCallbacksAndMessages(null)
        stopMusic()
        eventListeners.clear()
    }

    private fun onTick() {
        val duration = getDuration()
        val pos = getPlayingPosition()
        progressListener?.onPlayProgress(pos, duration)
        if (duration in 1..pos) onCompletion() else handler.postDelayed(tick, PROGRESS_MS)
    }

    private fun onCompletion() {
        val timed = stopAfterSong
        stopAfterSong = null
        when {
            timed == true -> pauseMusic()
            timed == false -> stopMusic()
            repeatMode.repeatMode == RepeatMode.REPEAT_MODE_ONE -> replayCurrMusic()
            isSkipToNextEnabled() -> skipToNext()
            else -> stopMusic()
        }
    }

    private fun onFocusChange(focus: Int) {
        focusData.postValue(FocusInfo(current, focus))
        when (focus) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                pausedByFocus = isPlaying()
                pauseMusic()
            }
            AudioManager.AUDIOFOCUS_GAIN -> if (pausedByFocus) {
                pausedByFocus = false
                restoreMusic()
            }
        }
    }

    private fun setStage(name: String, error: String? = null, last: SongInfo? = null) {
        stage = name
        val playbackStage = PlaybackStage(name, current, error, last)
        if (StarrySkyInstall.isDebug) Log.d("StarrySky", "stage $name ${current?.songId} ${error ?: ""}")
        StarrySkyInstall.globalListener?.onPlaybackStageChange(playbackStage)
        StarrySky.onStage(playbackStage)
        if (withOutCallback) return
        if (Looper.myLooper() == Looper.getMainLooper()) stageData.value = playbackStage
        else stageData.postValue(playbackStage)
        eventListeners.values.toList().forEach { it.onPlaybackStageChange(playbackStage) }
    }

    private companion object {
        const val PROGRESS_MS = 1000L
        const val MIN_SPEED = 0.25f
    }
}
