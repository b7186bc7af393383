/*
 * A horizontal LinearLayout of three padded TextViews, where the title takes all the width the
 * side items leave through weight 1 and zero width. By default the left item calls onBackPressed
 * on the hosting activity. The setters return the bar so calls can be chained.
 */
package com.welmenia.media.widget.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.welmenia.media.extensions.dp2px

/**
 * A title bar: back on the left, the title in the middle and an optional action on the right.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Property initialisers run before init, which then adds these views left, title, right.
     */
    val leftView = item("返回")
    val titleView = item(null).apply { textSize = 17f }
    val rightView = item(null)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Keeps the bar at least 44 dp tall even when the items are empty.
        minimumHeight = 44f.dp2px().toInt()
        addView(leftView)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
        // Does nothing when the context is not an Activity; setOnLeftListener replaces this
        // handler.
        leftView.setOnClickListener { (context as? Activity)?.onBackPressed() }
    }

    private fun item(text: String?) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        val padding = 12f.dp2px().toInt()
        setPadding(padding, 0, padding, 0)
    }

    /** White bar with dark text. */
    fun showTitleBarLightCompat() {
        // The right item's colour is left as it was.
        setBackgroundColor(Color.WHITE)
        leftView.setTextColor(Color.DKGRAY)
        titleView.setTextColor(Color.BLACK)
    }

    fun setTitle(title: CharSequence?): TitleBar = apply { titleView.text = title }

    fun setRightTitle(@StringRes id: Int): TitleBar = apply { rightView.setText(id) }

    fun setRightColor(@ColorInt color: Int): TitleBar = apply { rightView.setTextColor(color) }

    fun setOnRightListener(listener: (View) -> Unit): TitleBar = apply { rightView.setOnClickListener(listener) }

    fun setOnLeftListener(listener: (View) -> Unit): TitleBar = apply { leftView.setOnClickListener(listener) }
}
