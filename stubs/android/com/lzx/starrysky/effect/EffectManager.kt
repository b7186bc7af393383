// Stand-in for StarrySky (com.lzx.starrysky): its sound effects (equalizer, bass boost,
// virtualizer). Only the members the app calls exist. They work over android.media.audiofx on the
// player's audio session where the device allows; otherwise the strengths and the preset are kept
// as plain values and the equalizer reads as having no bands.
package com.lzx.starrysky.effect

import android.content.Context
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.util.Log

class EffectManager internal constructor(context: Context) {
    private val prefs = context.getSharedPreferences("StarrySkyEffect", Context.MODE_PRIVATE)
    private var equalizer: Equalizer? = null
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    private var preset: Short = 0
    private var bassStrength: Short = 0
    private var virtualStrength: Short = 0

    fun attachAudioEffect(audioSessionId: Int) {
        releaseAudioEffect()
        try {
            equalizer = Equalizer(0, audioSessionId)
            bassBoost = BassBoost(0, audioSessionId)
            virtualizer = Virtualizer(0, audioSessionId)
            if (prefs.getBoolean(KEY_SAVE, false)) {
                updateConfig(prefs.getString(KEY_EQ, null), prefs.getString(KEY_BASS, null), prefs.getString(KEY_VIRT, null))
            }
            effectSwitch(isEffectOpen())
        } catch (e: Exception) {
            Log.w("StarrySky", "audio effects not available on this device", e)
            releaseAudioEffect()
        }
    }

    internal fun effectSwitch(isOpen: Boolean) {
        prefs.edit().putBoolean(KEY_SWITCH, isOpen).apply()
        equalizer?.enabled = isOpen
        bassBoost?.enabled = isOpen
        virtualizer?.enabled = isOpen
    }

    internal fun isEffectOpen() = prefs.getBoolean(KEY_SWITCH, false)

    internal fun saveEffectConfig(save: Boolean) {
        prefs.edit().putBoolean(KEY_SAVE, save).apply()
    }

    fun equalizerNumberOfPresets(): Short = equalizer?.numberOfPresets ?: 0

    fun equalizerCurrentPreset(): Short = equalizer?.currentPreset ?: preset

    fun equalizerPresetName(preset: Short): String? = equalizer?.getPresetName(preset)

    fun equalizerUsePreset(preset: Short) {
        equalizer?.usePreset(preset)
        this.preset = preset
    }

    fun bassBoostRoundedStrength(): Short = bassBoost?.roundedStrength ?: bassStrength

    fun bassBoostStrength(strength: Short) {
        bassBoost?.setStrength(strength)
        bassStrength = strength
    }

    fun virtualizerStrength(): Short = virtualizer?.roundedStrength ?: virtualStrength

    fun virtualizerStrength(strength: Short) {
        virtualizer?.setStrength(strength)
        virtualStrength = strength
    }

    /** Each config is the toString() form of the effect's Settings; a null one is left as it is. */
    fun updateConfig(effectConfig: String?, bassBoostConfig: String?, virtualizerConfig: String?) {
        effectConfig?.let { equalizer?.properties = Equalizer.Settings(it) }
        bassBoostConfig?.let { bassBoost?.properties = BassBoost.Settings(it) }
        virtualizerConfig?.let { virtualizer?.properties = Virtualizer.Settings(it) }
    }

    fun equalizer(): Equalizer =
        equalizer ?: throw IllegalStateException("no equalizer: attachAudioEffect has not succeeded")

    fun equalizerNumberOfBands(): Short = equalizer?.numberOfBands ?: 0

    fun equalizerBandLevelRange(): ShortArray? = equalizer?.bandLevelRange

    fun equalizerBandLevel(band: Short): Short = equalizer?.getBandLevel(band) ?: 0

    fun equalizerCenterFreq(band: Short): Int = equalizer?.getCenterFreq(band) ?: 0

    fun equalizerBandLevel(band: Short, level: Short) {
        equalizer?.setBandLevel(band, level)
    }

    /** Stores the current settings when saving is on; attachAudioEffect loads them again. */
    fun applyChanges() {
        if (!prefs.getBoolean(KEY_SAVE, false)) return
        prefs.edit()
            .putString(KEY_EQ, equalizer?.properties?.toString())
            .putString(KEY_BASS, bassBoost?.properties?.toString())
            .putString(KEY_VIRT, virtualizer?.properties?.toString())
            .apply()
    }

    fun releaseAudioEffect() {
        equalizer?.release()
        bassBoost?.release()
        virtualizer?.release()
        equalizer = null
        bassBoost = null
        virtualizer = null
    }

    private companion object {
        const val KEY_SWITCH = "effect_switch"
        const val KEY_SAVE = "effect_save"
        const val KEY_EQ = "equalizer"
        const val KEY_BASS = "bass_boost"
        const val KEY_VIRT = "virtualizer"
    }
}
