// Stand-in for StarrySky (com.lzx.starrysky): the entry object. Only the members the app calls
// exist. It holds the player made by StarrySkyInstall.apply(), the sound effects and the
// notification, which follows the player's stages.
package com.lzx.starrysky

import android.content.Context
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.effect.EffectManager
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.notification.CustomNotification
import com.lzx.starrysky.notification.INotification
import com.lzx.starrysky.notification.NotificationConfig

object StarrySky {
    private var control: PlayerControl? = null
    private var effect: EffectManager? = null
    private var notification: INotification? = null
    private lateinit var context: Context

    internal fun bind(context: Context) {
        release()
        this.context = context
        control = PlayerControl(context)
        effect = EffectManager(context)
    }

    fun with(): PlayerControl =
        control ?: throw IllegalStateException("StarrySkyInstall.init(application).apply() has not run")

    fun effect(): EffectManager =
        effect ?: throw IllegalStateException("StarrySkyInstall.init(application).apply() has not run")

    fun effectSwitch(isOpen: Boolean) = effect().effectSwitch(isOpen)

    fun getEffectSwitch(): Boolean = effect().isEffectOpen()

    fun saveEffectConfig(save: Boolean) = effect().saveEffectConfig(save)

    /** Hides the notification; the next stage change shows it again while the switch is on. */
    fun closeNotification() {
        notification?.stopNotification()
    }

    fun openNotification() {
        val control = control ?: return
        if (StarrySkyInstall.notificationSwitch && !control.isIdle()) {
            notification().startNotification(control.getNowPlayingSongInfo(), control.stageName())
        }
    }

    fun changeNotification(notificationType: Int) {
        closeNotification()
        notification = null
        StarrySkyInstall.notificationType = notificationType
        openNotification()
    }

    fun setIsOpenNotification(open: Boolean) {
        StarrySkyInstall.notificationSwitch = open
        if (open) openNotification() else closeNotification()
    }

    fun release() {
        control?.release()
        effect?.releaseAudioEffect()
        closeNotification()
        control = null
        effect = null
        notification = null
    }

    /** Type 2 asks the app's factory; the stand-in draws both types with one plain notification. */
    private fun notification(): INotification = notification ?: run {
        val config = StarrySkyInstall.notificationConfig
        val factory = StarrySkyInstall.notificationFactory
            .takeIf { StarrySkyInstall.notificationType == INotification.CUSTOM_NOTIFICATION }
        (factory?.build(context, config) ?: CustomNotification(context, config ?: NotificationConfig.create { }))
            .also { notification = it }
    }

    internal fun onStage(stage: PlaybackStage) {
        if (!StarrySkyInstall.notificationSwitch) return
        when (stage.stage) {
            PlaybackStage.IDLE, PlaybackStage.ERROR -> closeNotification()
            PlaybackStage.PLAYING, PlaybackStage.PAUSE ->
                notification().startNotification(stage.songInfo, stage.stage)
        }
    }
}
