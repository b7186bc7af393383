/*
 * Wraps the StarrySky audio player in one app-wide object, so screens control playback, queue,
 * audio effects and notifications without touching the library types. init() must run first; it
 * sets up caching, focus handling, the system notification and a global stage listener that
 * records played songs and reports errors. Every other call goes through StarrySky.with(),
 * StarrySky.effect() or StarrySky directly, and is either a plain pass-through or a conversion
 * between the library's SongInfo and the app's MusicInfo. convert(), revert() and
 * albumRevertMusic() are the one place where those models are mapped, so null handling and field
 * defaults are decided there. startupMusicPlayer() links the music database flows to the player
 * queue: each emission replaces the whole queue.
 */
package com.welmenia.media.style.music

import android.app.Application
import android.content.Context
import android.media.audiofx.Equalizer
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.lzx.starrysky.GlobalPlaybackStageListener
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.manager.RepeatMode
import com.lzx.starrysky.manager.SwitchStage
import com.lzx.starrysky.notification.CustomNotification
import com.lzx.starrysky.notification.INotification
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.notification.NotificationManager
import com.lzx.starrysky.playback.FocusInfo
import com.welmenia.media.exception.MusicPlayException
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.music.listener.LifecycleOnPlaySwitchEvent
import com.welmenia.media.style.music.model.AlbumInfo
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.style.utils.sdk.BuglySDK
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.io.File

/**
 * Kotlin object, so there is one instance per process; the player state itself lives in StarrySky,
 * not in fields here.
 */
object MusicPlayerManager {


    /**
     * 音乐播放器初始化
     * @param application Application
     */
    fun init(application: Application) {
        // The same folder under the app's cache directory on every init, so cached audio is reused;
        // its absolute path becomes the audio cache location passed below.
        val cacheFile = File(application.cacheDir, "audiotmp")
        // The braces are Kotlin's scope function, which configures the installer; the trailing
        // no-argument apply() is the installer's own method, called only after every setting in
        // the block is in place, so new settings belong inside the block.
        StarrySkyInstall.init(application)
            .apply {
                // Debug mode follows the app's own build flag, so release builds never turn it on
                // here.
                setDebug(AppUtils.isAppDebug())
                /*是否开启音频数据缓存为本地能力*/
                setOpenCache(true)
                /*可以通过此配置自定义缓存存放的文件夹*/
                setCacheDestFileDir(cacheFile.absolutePath)
                /*自定义缓存大小*/
                setCacheMaxBytes(1024 * 1024 * 1024.toLong())
                /*是否开启焦点管理*/
                setAutoManagerFocus(true)
                /*自定义图片加载器，用于封面加载*/
                setImageLoader(GlideImageLoader())
                /*设置是否开启通知栏，true代表开启，false代表关闭*/
                setNotificationSwitch(true)
                /*设置系统样式通知栏*/
                setSystemNotification()
                // 通过 WorkManager 启动前台服务
                startForegroundByWorkManager(true)
                // Registered once for the whole process; see CustomGlobalPlaybackStageListener for
                // what each stage triggers.
                setGlobalPlaybackStageListener(CustomGlobalPlaybackStageListener())
            }.apply()
    }

    /**
     * Extension used by init() to pick the system notification with an empty default config; it
     * returns the installer so it can sit in the setup chain.
     */
    private fun StarrySkyInstall.setSystemNotification(): StarrySkyInstall {
        /*设置通知栏类型：系统通知栏*/
        setNotificationType(INotification.SYSTEM_NOTIFICATION)
        setNotificationConfig(NotificationConfig.create { })
        return this
    }

    /**
     * Same shape as setSystemNotification but selects the custom notification type and supplies a
     * factory that builds it.
     */
    private fun StarrySkyInstall.setCustomNotification(): StarrySkyInstall {
        /*设置通知栏类型：自定义通知栏*/
        setNotificationType(INotification.CUSTOM_NOTIFICATION)
        setNotificationConfig(NotificationConfig.create { })
        setNotificationFactory(object : NotificationManager.NotificationFactory {
            override fun build(context: Context, config: NotificationConfig?): INotification {
                // The library may pass a null config; a fresh empty config is built then, so
                // CustomNotification always gets a non-null one.
                return CustomNotification(context, config ?: NotificationConfig.create { })
            }
        })
        return this
    }

    /**
     * 播放进度 毫秒
     */
    fun setOnPlayProgressListener(block: (curTimeMillis: Long, totalTimeMillis: Long) -> Unit) {
        // Positions arrive in milliseconds and are forwarded unchanged as (current, total).
        StarrySky.with().setOnPlayProgressListener(object : OnPlayProgressListener {
            override fun onPlayProgress(currPos: Long, duration: Long) {
                block(currPos, duration)
            }
        })
    }

    /**
     * 播放状态监听
     */

    fun setOnPlayStateListener(
        owner: LifecycleOwner,
        block: (stage: PlaybackStage?) -> Unit
    ) {
        // Observation is bound to owner, so updates are delivered according to that owner's
        // lifecycle and need no manual removal.
        StarrySky.with().playbackState().observe(owner) { block(it) }
    }

    /**
     * 播放状态监听
     */
    fun addPlayerEventListener(tag: String, block: (stage: PlaybackStage?) -> Unit) {
        // The tag is the key for this listener; removePlayerEventListener must be given the same
        // string to detach it.
        StarrySky.with().addPlayerEventListener(object : OnPlayerEventListener {
            override fun onPlaybackStageChange(stage: PlaybackStage) {
                block(stage)
            }
        }, tag)
    }

    /**
     * 移除播放状态监听
     */
    fun removePlayerEventListener(tag: String) {
        StarrySky.with().removePlayerEventListener(tag)
    }

    /**
     * 切换状态监听
     */
    fun setOnPlaySwitchEventListener(
        owner: LifecycleOwner,
        block: (info: SwitchStage) -> Unit
    ) {
        // Not registered with the player directly: a lifecycle observer wrapping block is attached
        // to owner.
        owner.lifecycle.addObserver(LifecycleOnPlaySwitchEvent(block))
    }

    /**
     * 焦点变化监听
     */
    fun setFocusStateChange(owner: LifecycleOwner, block: (info: FocusInfo) -> Unit) {
        StarrySky.with().focusStateChange().observe(owner) { block(it) }
    }

    /****************************************/
    /**
     * 从哪开始播放?
     *
     * @param progress pos
     * @param isPlayWhenPaused 是否在暂停状态也能拖动
     */
    fun seekTo(progress: Long, isPlayWhenPaused: Boolean = true) {
        StarrySky.with().seekTo(progress, isPlayWhenPaused)
    }

    /**
     * 获取当前播放的速度
     * @return Float
     */
    fun getPlaySpeed(): Float {
        return StarrySky.with().getPlaybackSpeed()
    }

    /**
     * 设置播放速度
     * @param multiple Float
     */
    fun changeSpeed(multiple: Float) {
        // Speed is changed by passing false plus the multiple to onDerailleur.
        StarrySky.with().onDerailleur(
            false,
            multiple
        )
    }

    /**
     * 设置音量
     * @param volume Float
     */
    fun setVolume(volume: Float) {
        StarrySky.with().setVolume(volume)
    }

    fun getVolume(): Float {
        return StarrySky.with().getVolume()
    }

    /**
     * 设置repeatMode
     * @param mode Int 重复模式
     * @param isLoop Boolean 是否循环
     */
    fun setRepeatMode(
        mode: Int = RepeatMode.REPEAT_MODE_NONE,
        isLoop: Boolean = false
    ) {
        StarrySky.with().setRepeatMode(mode, isLoop)
    }

    fun getRepeatMode(): Int {
        // Only the repeatMode value is returned; the loop flag given to setRepeatMode is not part
        // of the result.
        return StarrySky.with().getRepeatMode().repeatMode
    }

    /**
     * 跳转下一首
     */
    fun skipToNext() {
        StarrySky.with().skipToNext()
    }

    fun isSkipToNextEnabled(): Boolean {
        return StarrySky.with().isSkipToNextEnabled()
    }

    /**
     * 跳转上一首
     */
    fun skipToPrevious() {
        StarrySky.with().skipToPrevious()
    }

    fun isSkipToPreviousEnabled(): Boolean {
        return StarrySky.with().isSkipToPreviousEnabled()
    }


    fun playMusicById(songId: String?) {
        StarrySky.with().playMusicById(songId)
    }

    fun playMusicByUrl(songUrl: String) {
        StarrySky.with().playMusicByUrl(songUrl)
    }

    fun playMusicByInfo(info: MusicInfo) {
        // The song is converted with revert(), so null text fields reach the player as empty
        // strings and a null duration as -1.
        StarrySky.with().playMusicByInfo(revert(info))
    }

    /**
     * 播放一个列表
     * @param mediaList 列表数据
     * @param index 开始播放的下标
     */
    fun playMusic(mediaList: MutableList<MusicInfo>, index: Int = 0) {
        // Each item is converted with revert() before the list and start index are handed over.
        StarrySky.with().playMusic(mediaList.map { revert(it) }.toMutableList(), index)
    }

    /**
     * 播放当前的列表
     * @param index Int
     */
    fun playlistMusic(index: Int = 0) {
        // Restarts the player's own queue: getPlayList() converts it to MusicInfo and playMusic
        // converts it back, which drops MusicInfo fields SongInfo has no place for.
        playMusic(getPlayList(), index)
    }

    /**
     * 准备一首歌，但是没真正开始播放
     * @param info MusicInfo
     */
    fun prepareByInfo(info: MusicInfo) {
        StarrySky.with().prepareByInfo(revert(info))
    }

    /**
     * 准备一首歌，但是没真正开始播放
     * @param songId String
     */
    fun prepareById(songId: String) {
        StarrySky.with().prepareById(songId)
    }

    /**
     * 准备一首歌，但是没真正开始播放
     */
    fun prepare() {
        StarrySky.with().prepare()
    }

    fun pauseMusic() {
        StarrySky.with().pauseMusic()
    }

    fun restoreMusic() {
        StarrySky.with().restoreMusic()
    }

    fun replayCurrMusic() {
        StarrySky.with().replayCurrMusic()
    }

    /**
     * Decided by isPlaying() alone, so a paused, idle or buffering player all take the
     * restoreMusic() branch.
     */
    fun toggleMusic() {
        if (isPlaying()) {
            pauseMusic()
        } else {
            restoreMusic()
        }
    }

    /**
     * The current song is cleared right after stopping, so after this call the player no longer
     * reports a now-playing song.
     */
    fun stopMusic() {
        StarrySky.with().stopMusic()
        clearCurrMusic()
    }

    /**
     * 开启快进
     * @param speed Float
     */
    fun fastForward(speed: Float) {
        StarrySky.with().fastForward(speed)
    }

    /**
     * 开启快退
     * @param speed Float
     */
    fun rewind(speed: Float) {
        StarrySky.with().rewind(speed)
    }

    fun isCurrMusicIsPlaying(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsPlaying(songId)
    }

    fun isCurrMusicIsPaused(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsPaused(songId)
    }

    fun isCurrMusicIsIdea(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsIdea(songId)
    }

    fun isCurrMusicIsBuffering(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsBuffering(songId)
    }

    fun getDuration(): Long {
        return StarrySky.with().getDuration()
    }

    fun isPlaying(): Boolean {
        return StarrySky.with().isPlaying()
    }

    fun isPaused(): Boolean {
        return StarrySky.with().isPaused()
    }

    fun isIdle(): Boolean {
        return StarrySky.with().isIdle()
    }

    fun isBuffering(): Boolean {
        return StarrySky.with().isBuffering()
    }

    fun clearCurrMusic() {

        StarrySky.with().clearMusic()
    }

    fun isCurrMusicIsPlayingMusic(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsPlayingMusic(songId)
    }

    fun getNowPlayingSongInfo(): MusicInfo? {
        // Null when the player has no current song; otherwise the SongInfo is copied into a new
        // MusicInfo.
        return StarrySky.with().getNowPlayingSongInfo()?.let { convert(it) }
    }

    fun getNowPlayingSongId(): String {
        return StarrySky.with().getNowPlayingSongId()
    }

    fun getNowPlayingSongUrl(): String {
        return StarrySky.with().getNowPlayingSongUrl()
    }

    fun getNowPlayingIndex(): Int {
        return StarrySky.with().getNowPlayingIndex()
    }

    fun getBufferedPosition(): Long {
        return StarrySky.with().getBufferedPosition()
    }

    fun getPlayingPosition(): Long {
        return StarrySky.with().getPlayingPosition()
    }

    /**
     * 控制是否需要改变播放器的数据
     */
    fun skipMediaQueue(isSkipMediaQueue: Boolean) {
        StarrySky.with().skipMediaQueue(isSkipMediaQueue)
    }

    fun setWithOutCallback(withOutCallback: Boolean) {
        StarrySky.with().setWithOutCallback(withOutCallback)
    }

    fun getPlayList(): MutableList<MusicInfo> {
        // Builds a new converted list on every call; editing it does not change the player's
        // queue, so use updatePlayList or addPlayList for that.
        return StarrySky.with().getPlayList().map { convert(it) }.toMutableList()
    }

    fun updatePlayList(list: MutableList<MusicInfo>) {
        StarrySky.with().updatePlayList(list.map { revert(it) }.toMutableList())
    }

    fun addPlayList(musicList: MutableList<MusicInfo>) {
        StarrySky.with().addPlayList(musicList.map { revert(it) }.toMutableList())
    }

    fun addSongInfo(musicInfo: MusicInfo) {
        StarrySky.with().addSongInfo(revert(musicInfo))
    }

    fun addSongInfo(musicInfo: MusicInfo, index: Int) {
        StarrySky.with().addSongInfo(index, revert(musicInfo))
    }

    fun clearPlayList() {
        StarrySky.with().clearPlayList()
    }

    fun hasSongById(songId: String?): Boolean {
        // Compares songId with ==, so a null songId matches any queued entry whose id is also
        // null.
        return getPlayList().any { it.songId == songId }
    }

    fun getMusicByIndex(index: Int): MusicInfo? {
        // Bounds are checked before the lookup: with three queued songs, index 2 returns the
        // third, while 3 or -1 return null. The queue is read and converted twice here.
        return if (index in 0 until getPlayList().size) {
            getPlayList().getOrNull(index)
        } else {
            null
        }
    }

    fun updateShuffleSongList() {
        StarrySky.with().updateShuffleSongList()
    }

    fun updateCurrIndex() {
        StarrySky.with().updateCurrIndex()
    }

    /**
     * 根据音频id删除播放列表内的音频，并且播放下一个音频
     */
    fun removeSongAndPlayNext(songId: String?) {
        StarrySky.with().removeSongInfo(songId)
    }

    /**
     * 从本地查找音频
     *
     * @param context 上下文
     * @return List<MusicInfo>
     */
    fun querySongInfoInLocal(context: Context): List<MusicInfo> {
        // Songs found on the device are converted to MusicInfo the same way as queue entries.
        return StarrySky.with().querySongInfoInLocal(context)
            .map { convert(it) }
    }

    /****************************************/
    /**
     * 下面是设置类型的方法
     */

    /**
     * 是否开启缓存
     */
    fun cacheSwitch(isOpen: Boolean) {
        StarrySky.with().cacheSwitch(isOpen)
    }

    /**
     * Arguments go straight through to the player's timer: the time, whether to pause rather than
     * stop, and whether to let the current song finish.
     */
    fun stopByTimedOff(time: Long, isPause: Boolean, isFinishCurrSong: Boolean) {
        StarrySky.with().stopByTimedOff(time, isPause, isFinishCurrSong)
    }

    /********************************均衡器相关API******************************/
    /**
     * 设置均衡器开关
     */

    fun effectSwitch(isOpen: Boolean) {
        // The equalizer on/off switch and its save flag go to StarrySky itself, while the
        // equalizer, bass boost and virtualizer controls below go through StarrySky.effect().
        StarrySky.effectSwitch(isOpen)
    }

    /**
     * 获取均衡器开关
     */
    fun getEffectSwitch(): Boolean {
        return StarrySky.getEffectSwitch()
    }

    /**
     * 保存均衡器设置到本地
     */

    fun saveEffectConfig(save: Boolean) {
        StarrySky.saveEffectConfig(save)
    }

    fun getAudioSessionId(): Int {
        return StarrySky.with().getAudioSessionId()
    }

    fun attachAudioEffect(audioSessionId: Int) {
        // Takes an audio session id, such as the one from getAudioSessionId(), to bind the audio
        // effects to.
        StarrySky.effect().attachAudioEffect(audioSessionId)
    }

    fun equalizerNumberOfPresets(): Short {
        return StarrySky.effect().equalizerNumberOfPresets()
    }

    fun equalizerCurrentPreset(): Short {
        return StarrySky.effect().equalizerCurrentPreset()
    }

    fun bassBoostRoundedStrength(): Short {
        return StarrySky.effect().bassBoostRoundedStrength()
    }

    fun bassBoostStrength(strength: Short) {
        StarrySky.effect().bassBoostStrength(strength)
    }

    fun virtualizerStrength(): Short {
        return StarrySky.effect().virtualizerStrength()
    }

    fun virtualizerStrength(strength: Short) {
        StarrySky.effect().virtualizerStrength(strength)
    }

    fun equalizerPresetName(preset: Short): String? {
        return StarrySky.effect().equalizerPresetName(preset)
    }

    /**
     * 预设均衡器配置
     */
    fun equalizerUsePreset(preset: Short) {
        StarrySky.effect().equalizerUsePreset(preset)
    }

    /**
     * 更新均衡器配置
     * @param effectConfig String 均衡器配置
     * @param bassBoostConfig String 低音炮配置
     * @param virtualizerConfig String 音场配置
     */
    fun updateConfig(effectConfig: String?, bassBoostConfig: String?, virtualizerConfig: String?) {
        StarrySky.effect().updateConfig(effectConfig, bassBoostConfig, virtualizerConfig)
    }

    fun equalizer(): Equalizer {
        // Exposes the platform Equalizer object, for calls that have no wrapper here.
        return StarrySky.effect().equalizer()
    }

    fun equalizerNumberOfBands(): Short {
        return StarrySky.effect().equalizerNumberOfBands()
    }

    fun equalizerBandLevelRange(): ShortArray? {
        return StarrySky.effect().equalizerBandLevelRange()
    }

    fun equalizerBandLevel(band: Short): Short {
        return StarrySky.effect().equalizerBandLevel(band)
    }


    fun equalizerCenterFreq(band: Short): Int {
        return StarrySky.effect().equalizerCenterFreq(band)
    }

    fun equalizerBandLevel(band: Short, level: Short) {
        StarrySky.effect().equalizerBandLevel(band, level)
    }

    fun applyChanges() {
        StarrySky.effect().applyChanges()
    }

    fun releaseAudioEffect() {
        StarrySky.effect().releaseAudioEffect()
    }

    /**
     * 通知栏相关
     */
    fun closeNotification() {
        StarrySky.closeNotification()
    }

    fun openNotification() {
        StarrySky.openNotification()
    }

    fun changeNotification(notificationType: Int) {
        StarrySky.changeNotification(notificationType)
    }


    /**
     * 设置是否开启通知栏
     * @param open Boolean
     */
    fun setIsOpenNotification(open: Boolean) {
        StarrySky.setIsOpenNotification(open)
    }

    fun release() {
        StarrySky.release()
    }

    /**
     * 音乐播放初始化
     */
    suspend fun startupMusicPlayer() {
        // The branch is chosen once when this function is called; changing isPlayAlbum later has
        // no effect until it is called again. collectLatest keeps this function suspended while
        // the flows emit, so call it from a coroutine that is allowed to run that long.
        if (MMKVTenantOwner.isPlayAlbum) {
            MusicDaoProvider.repository().album.collectLatest { albumInfos ->
                updatePlayList(albumInfos.map { it.albumRevertMusic() }.toMutableList())
            }
        } else {
            // combine emits only after both flows have emitted once. Album songs win whenever
            // there are any: album [] with sorted [a, b] queues [a, b]; once album emits [x], the
            // queue becomes [x].
            MusicDaoProvider.repository().album
                .map { albumInfos -> albumInfos.map { it.albumRevertMusic() } }
                .combine(MusicDaoProvider.repository().sortedAll) { t1, t2 ->
                    if (t1.isEmpty()) {
                        t2
                    } else {
                        t1
                    }
                }.collectLatest {
                    updatePlayList(it.toMutableList())
                }
        }
    }

    /**
     * Empties both database tables and then the player's queue.
     */
    suspend fun clearDatabasePlaylist() {
        MusicDaoProvider.repository().deleteAll()
        MusicDaoProvider.repository().deleteAlbum()
        clearPlayList()
    }

    // SongInfo 转换为 MusicInfo
    private fun convert(songInfo: SongInfo): MusicInfo {
        // Nine fields are copied as they are; MusicInfo's other properties, such as createDate and
        // the group fields, keep their constructor defaults.
        return MusicInfo(
            songId = songInfo.songId,
            songUrl = songInfo.songUrl,
            songName = songInfo.songName,
            artist = songInfo.artist,
            songCover = songInfo.songCover,
            backgroundImg = songInfo.backgroundImg,
            duration = songInfo.duration,
            decode = songInfo.decode,
            type = songInfo.type
        )
    }

    /**
     * Nullable text fields become "", and a null duration becomes -1; songId, decode and type are
     * copied unchanged. createDate and the group fields have no SongInfo counterpart, so a round
     * trip through the player loses them.
     */
    private fun revert(musicInfo: MusicInfo): SongInfo {
        return SongInfo().apply {
            this.songId = musicInfo.songId
            this.songUrl = musicInfo.songUrl ?: ""
            this.songName = musicInfo.songName ?: ""
            this.artist = musicInfo.artist ?: ""
            this.songCover = musicInfo.songCover ?: ""
            this.backgroundImg = musicInfo.backgroundImg ?: ""
            this.duration = musicInfo.duration ?: -1
            this.decode = musicInfo.decode
            this.type = musicInfo.type
        }
    }

    /**
     * Uses the same "" and -1 defaults as revert() but, unlike convert(), also keeps createDate
     * and the group fields, so songs from the album table carry their group data into MusicInfo.
     */
    fun AlbumInfo.albumRevertMusic(): MusicInfo {
        return MusicInfo(
            songId = this.songId,
            songUrl = this.songUrl ?: "",
            songName = this.songName ?: "",
            artist = this.artist ?: "",
            songCover = this.songCover ?: "",
            backgroundImg = this.backgroundImg ?: "",
            duration = this.duration ?: -1,
            decode = this.decode,
            createDate = this.createDate,
            type = this.type,
            groupId = this.groupId,
            groupHeadUrl = this.groupHeadUrl,
            groupName = this.groupName
        )
    }

    /**
     * Installed once by init() and called for every song's stage change, whatever screen is
     * showing.
     */
    private class CustomGlobalPlaybackStageListener : GlobalPlaybackStageListener {

        override fun onPlaybackStageChange(stage: PlaybackStage) {
            when (stage.stage) {
                PlaybackStage.PLAYING -> {
                    stage.songInfo?.let {
                        // Only songs whose type is 1 are recorded as the one playing; other types,
                        // and a PLAYING stage with no songInfo, leave the stored id unchanged.
                        if (it.type == 1) {
                            MMKVTenantOwner.playingAtMusicId = it.songId
                        }
                    }
                }

                // Every other stage besides PLAYING and ERROR falls through the when with no
                // action.
                PlaybackStage.ERROR -> {
                    //全局播放器播放错误
                    try {
                        // The song's id, url and the player's error message are put into one
                        // exception so the crash report can identify the failing track; either
                        // value prints as null if songInfo is absent.
                        BuglySDK.postCatchedException(
                            MusicPlayException(
                                "全局播放器 songId: ${
                                    stage.songInfo?.songId
                                } songUrl: ${
                                    stage.songInfo?.songUrl
                                } errorMsg: ${stage.errorMsg}"
                            )
                        )
                    } catch (e: Exception) {
                        // A failure while reporting is printed and swallowed, so it never leaves
                        // this playback callback.
                        e.printStackTrace()
                    }
                }
            }
        }

    }
}
