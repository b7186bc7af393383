/*
 * Requests runtime permission groups through a small DSL. The block fills a PermissionBuilder with
 * the granted and denied actions, and request wires them into PermissionUtils' callback before
 * sending the request. Group names are upper-cased first, and isGrantedPermission expands
 * upper-cased names into their permissions before checking.
 */
package com.welmenia.media.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

/** What to do once the asked permissions are granted, or denied. */
class PermissionBuilder {
    /**
     * Both default to doing nothing, so an unset action is skipped.
     */
    internal var granted: () -> Unit = {}
    internal var denied: () -> Unit = {}

    fun onGranted(block: () -> Unit) {
        granted = block
    }

    fun onDenied(block: () -> Unit) {
        denied = block
    }
}

/** Whether every permission of the given groups ("location", "camera"…) is granted. */
fun isGrantedPermission(vararg groups: String): Boolean =
    PermissionUtils.isGranted(*groups.flatMap { PermissionConstants.getPermissions(it.uppercase()).toList() }.toTypedArray())

fun FragmentActivity.requestPermission(vararg groups: String, block: PermissionBuilder.() -> Unit) = request(groups, block)

fun Fragment.requestPermission(vararg groups: String, block: PermissionBuilder.() -> Unit) = request(groups, block)

private fun request(groups: Array<out String>, block: PermissionBuilder.() -> Unit) {
    // The block runs once, before the request. If it calls onGranted twice, the last action wins.
    val builder = PermissionBuilder().apply(block)
    PermissionUtils.permission(*groups.map { it.uppercase() }.toTypedArray())
        .callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = builder.granted()

            override fun onDenied() = builder.denied()
        })
        .request()
}
