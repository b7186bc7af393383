/*
 * Keeps one gray-on-white TextView overlay as the last child and toggles visibility so only the
 * content children or only the overlay show. In the empty and error states the overlay is
 * clickable: a tap switches to loading, then runs the stored refresh block with this layout as
 * receiver.
 */
package com.welmenia.media.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible

/**
 * Shows its content, or an empty, error or loading state over it. Tapping the empty or error
 * state runs the [onRefresh] block.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val stateView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
        setBackgroundColor(Color.WHITE)
        isVisible = false
    }

    private var refresh: (StateLayout.() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after inflation so it sits above the children from XML.
        addView(stateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onRefresh(block: StateLayout.() -> Unit) {
        refresh = block
    }

    fun showContent() = show(null)

    fun showLoading() = show("加载中…")

    fun showEmpty() = show("暂无数据", true)

    fun showError() = show("加载失败，点击重试", true)

    private fun show(state: String?, retry: Boolean = false) {
        // Also covers layouts built in code, where onFinishInflate does not run.
        if (stateView.parent == null) addView(stateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // A child is visible when it is the overlay and a state is shown, or is content and none
        // is; e.g. show(null) hides only the overlay.
        children.forEach { it.isVisible = (it == stateView) == (state != null) }
        stateView.text = state
        // The loading state passes retry false, so a tap on it does nothing.
        stateView.setOnClickListener(if (!retry) null else { _ ->
            showLoading()
            refresh?.invoke(this)
        })
    }
}
