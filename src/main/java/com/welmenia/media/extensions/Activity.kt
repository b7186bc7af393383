/*
 * Routes the system back press through a caller-supplied handler before the default back behaviour
 * runs.
 */
package com.welmenia.media.extensions

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Back first asks [onBack]; when it returns false the activity goes back as usual.
 */
fun addOnBackPressed(activity: ComponentActivity, onBack: () -> Boolean) {
    activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBack()) {
                // The callback is turned off first, or the dispatcher would call it again and
                // loop; it is turned back on so the next back press asks onBack again.
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    })
}
