/*
 * Ties a song-switch callback to a LifecycleOwner. It registers with MusicPlayerManager in
 * onCreate and unregisters under the same tag in onDestroy, so the listener lives as long as the
 * owner.
 */
package com.welmenia.media.style.music.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.manager.SwitchStage
import com.welmenia.media.style.music.MusicPlayerManager

/**
 * 切歌监听: 页面创建时注册, 销毁时移除; 每次切歌回调前后两首歌
 */
class LifecycleOnPlaySwitchEvent(private val block: (SwitchStage) -> Unit) : DefaultLifecycleObserver {

    /**
     * identityHashCode makes the tag differ for each instance, so two observers never share one
     * registration.
     */
    private val tag = "LifecycleOnPlaySwitchEvent@" + System.identityHashCode(this)

    override fun onCreate(owner: LifecycleOwner) {
        MusicPlayerManager.addPlayerEventListener(tag) { stage ->
            if (stage?.stage == PlaybackStage.SWITCH) {
                block(SwitchStage(stage.lastSongInfo, stage.songInfo))
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        MusicPlayerManager.removePlayerEventListener(tag)
    }
}
