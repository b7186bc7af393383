package com.tornerex.dsltablayout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of tab views (its children): a tap selects a tab, the selection is styled through
 * [DslTabLayoutConfig] and marked by [DslTabIndicator].
 */
class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val tabIndicator = DslTabIndicator(this)
    private val tabLayoutConfig = DslTabLayoutConfig(this)
    var viewPagerDelegate: ViewPager1Delegate? = null
        private set

    var currentItemIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun setupViewPager(delegate: ViewPager1Delegate) {
        viewPagerDelegate = delegate
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
        updateStyle()
    }

    /** Selects the tab at [index]; with [notify] the config's select listener hears of it. */
    fun setCurrentItem(index: Int, notify: Boolean, fromUser: Boolean) {
        if (index == currentItemIndex || index !in 0 until childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        updateStyle()
        if (notify) tabLayoutConfig.onSelectIndexChange(from, listOf(index), false, fromUser)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (childCount == 0) currentItemIndex = -1
    }

    private fun updateStyle() {
        for (i in 0 until childCount) {
            tabLayoutConfig.onStyleItemView(getChildAt(i), i, i == currentItemIndex)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getChildAt(currentItemIndex)?.let { tabIndicator.draw(canvas, it) }
    }
}
