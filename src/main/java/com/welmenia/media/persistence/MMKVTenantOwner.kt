package com.welmenia.media.persistence

/**
 * Settings of the current tenant.
 */
object MMKVTenantOwner : PreferenceStore("tenant_owner") {

    /** The tenant's resource domain that relative paths are joined to. */
    var domain: String by preference("")

    /** Id of the bottom-navigation template in use. */
    var bottom_navigate_id: String by preference("")

    /** Style of the template in use; 2 is the card style. */
    var uiStyle: Int by preference(1)

    /** Key that signs resource URLs. */
    var signKey: String by preference("")

    /** Whether the player's queue is the album list (else the played songs). */
    var isPlayAlbum: Boolean by preference(false)

    /** Id of the last music (type 1) that started playing. */
    var playingAtMusicId: String? by preference(null)

    /** Height in px of one row of a component's paged list. */
    var itemHeight: Int by preference(120)
}
