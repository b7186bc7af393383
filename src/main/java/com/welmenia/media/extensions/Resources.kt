/*
 * Resource and unit helpers. Colours, drawables and dp values resolve against the application
 * context from Utils.getApp(), while the dimension helpers use the receiver's own resources.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

fun toColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

/**
 * Renamed on the JVM because it and the top-level toColorInt(Int) would otherwise compile to the
 * same static method.
 */
@JvmName("colorOf")
fun @receiver:ColorRes Int.toColorInt(): Int = toColorInt(this)

/** The colour with its alpha set to [alpha] (0..1). */
fun Int.applyAlpha(alpha: Float): Int =
    Color.argb((alpha * 255).toInt(), Color.red(this), Color.green(this), Color.blue(this))

/**
 * The result is not rounded: 44 dp at density 2.75 gives 121.0, which getStatusTitleBarHeight
 * truncates with toInt().
 */
fun dp2px(dp: Float): Float = dp * Utils.getApp().resources.displayMetrics.density

/**
 * Renamed on the JVM for the same clash with dp2px(Float).
 */
@JvmName("floatDp2px")
fun Float.dp2px(): Float = dp2px(this)

fun @receiver:DrawableRes Int.toDrawable(): Drawable? = ContextCompat.getDrawable(Utils.getApp(), this)

/**
 * Throws NullPointerException when toDrawable returns null.
 */
fun @receiver:DrawableRes Int.toDrawableNotNull(): Drawable = toDrawable()!!

fun Context.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
