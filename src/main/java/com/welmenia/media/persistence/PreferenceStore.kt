/*
 * preference returns a delegate that reads a property from the named SharedPreferences file by the
 * property's name. It writes the value back through an editor call chosen by the value's type.
 */
package com.welmenia.media.persistence

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Settings kept in one SharedPreferences file, one key a property (named after it).
 * MMKV's native library can't load under Robolectric, so the settings objects sit on this.
 */
open class PreferenceStore(private val name: String) {

    /**
     * Looked up on every access rather than kept.
     */
    val preferences: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    protected fun <T> preference(default: T) = object : ReadWriteProperty<Any, T> {
        // A missing key gives the default. The cast is unchecked, so the stored type must match
        // the property's type.
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            preferences.all[property.name] as T? ?: default

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = preferences.edit()
            when (value) {
                null -> editor.remove(property.name)
                is String -> editor.putString(property.name, value)
                is Int -> editor.putInt(property.name, value)
                is Long -> editor.putLong(property.name, value)
                is Float -> editor.putFloat(property.name, value)
                is Boolean -> editor.putBoolean(property.name, value)
                else -> throw IllegalArgumentException("unsupported setting ${property.name}")
            }
            // apply updates the in-memory values at once and writes the file in the background, so
            // the next read already sees the change.
            editor.apply()
        }
    }
}
