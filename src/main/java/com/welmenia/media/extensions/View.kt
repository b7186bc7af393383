/*
 * View and main-thread helpers for throttled clicks, inflation, relative padding, status-bar
 * padding and posting delayed work to the main looper.
 */
package com.welmenia.media.extensions

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.BarUtils

/**
 * A click listener that ignores clicks coming within [interval] ms of the last handled one.
 */
fun View.throttleClick(interval: Long = 500, onClick: (View) -> Unit) {
    // The listener lambda captures this variable, so each throttleClick call keeps its own time; 0
    // means no click has been handled yet.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With interval 500, a click at 1000 is handled, one at 1300 is ignored and one at 1500 is
        // handled; elapsedRealtime ignores wall-clock changes.
        if (last == 0L || now - last >= interval) {
            last = now
            onClick(it)
        }
    }
}

/** Inflates [layoutId] with this group's layout params, not attached. */
fun ViewGroup.layoutInflater(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * Replaces only the start padding and keeps top, bottom and end, so it follows the layout
 * direction.
 */
fun View.setPaddingStartCompat(start: Int) =
    ViewCompat.setPaddingRelative(this, start, paddingTop, ViewCompat.getPaddingEnd(this), paddingBottom)

fun View.setPaddingEndCompat(end: Int) =
    ViewCompat.setPaddingRelative(this, ViewCompat.getPaddingStart(this), paddingTop, end, paddingBottom)

/** Pads the view's top by the status bar, for views drawn under it. */
fun View.setSystemPadding() = setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)

/** Height of the status bar plus a title bar. */
fun getStatusTitleBarHeight(): Int = BarUtils.getStatusBarHeight() + 44f.dp2px().toInt()

/**
 * A new Handler is made on each call; block runs on the main thread after delay ms, even when the
 * caller is already on it.
 */
fun runOnUIThread(delay: Long = 0, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delay)
}

/** The first [n] items, or none for a negative [n]. */
fun <T> List<T>.takeCompat(n: Int): List<T> = take(n.coerceAtLeast(0))
