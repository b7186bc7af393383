/*
 * Stores app-level settings in the "app_settings" preferences file, each under its property's
 * name.
 */
package com.welmenia.media.persistence

/**
 * App-wide settings, kept across tenants.
 */
object MMKVAppSettings : PreferenceStore("app_settings") {

    /** True until the app has been started once. */
    var isInitialInstall: Boolean by preference(true)

    var fontType: Int by preference(0)

    var isUserSetFont: Boolean by preference(false)

    /**
     * Writing null removes the key, so reads return the null default again.
     */
    var fontPath: String? by preference(null)

    /** Version of the user agreement last seen (0: none yet). */
    var protocolVersion: Int by preference(0)
}
