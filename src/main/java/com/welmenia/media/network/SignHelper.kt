/*
 * Computes URL signatures from the stored tenant key.
 */
package com.welmenia.media.network

import com.blankj.utilcode.util.EncryptUtils
import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * Signs resource URLs: wsSecret = md5(key + path + time), with the tenant's key.
 */
object SignHelper {

    /**
     * The three strings are joined with no separator, and the hex digest is lower-cased.
     */
    fun handleUrlSign(path: String, time: String): String =
        EncryptUtils.encryptMD5ToString(MMKVTenantOwner.signKey + path + time).lowercase()
}
