/*
 * Builds one TextView per title inside a LinearLayout and keeps currentTab as the single selection
 * state. Its setter turns the pager, recolours the titles, scrolls the selected one towards the
 * middle and redraws the indicator. Tab taps set currentTab, and a page listener sets it back when
 * the pager changes page, so each side drives the other. The fragment overloads install a
 * FragmentPagerAdapter first and then bind. The underline style is read once from the XML
 * attributes at construction.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tornerex.wusheng.R
import com.welmenia.media.extensions.dp2px

/**
 * A scrollable row of title tabs bound to a [ViewPager]: a tap turns the pager, a turned page
 * selects its tab, and a block behind the selected tab marks it, or a line under its title with
 * `app:indicatorUnderline="true"`.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Sole child of the scroll view, holding the title views in index order.
     */
    private val tabs = LinearLayout(context)
    private val indicator = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectColor = Color.BLACK
    private var unselectColor = Color.GRAY
    private var viewPager: ViewPager? = null
    /**
     * The typed array is recycled right after the flag is read.
     */
    private val underline = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout).run {
        getBoolean(R.styleable.SlidingTabLayout_indicatorUnderline, false).also { recycle() }
    }

    var currentTab: Int = 0
        set(value) {
            // When the pager moves to a new item, its listener sets currentTab again to the same
            // index. Setting the same currentItem selects nothing new, so the loop stops after one
            // round.
            field = value
            viewPager?.currentItem = value
            update()
        }

    init {
        isHorizontalScrollBarEnabled = false
        // Lets the tab row stretch to the full width when the titles are narrower than the view.
        isFillViewport = true
        // Needed for onDraw to run and paint the indicator, since a ViewGroup skips its own
        // drawing by default.
        setWillNotDraw(false)
        addView(tabs, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Rebinding removes the old titles, and a null array leaves no tabs. Each call adds another
     * page listener to the given pager.
     */
    fun setViewPager(vp: ViewPager, titles: Array<out String?>?) {
        viewPager = vp
        tabs.removeAllViews()
        // Each tab's click index is fixed when it is built, so titles must follow page order.
        titles?.forEachIndexed { i, title ->
            tabs.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                val padding = 12f.dp2px().toInt()
                setPadding(padding, 0, padding, 0)
                setOnClickListener { currentTab = i }
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Listeners left on an earlier pager stay attached but do nothing once another
                // pager is bound.
                if (viewPager == vp) currentTab = position
            }
        })
        // Syncs the selection to the pager's current page, which also colours the new titles and
        // places the indicator.
        currentTab = vp.currentItem
    }

    fun setViewPager(vp: ViewPager, titles: Array<out String?>?, activity: FragmentActivity, fragments: List<Fragment>) =
        setViewPager(vp, titles, activity.supportFragmentManager, fragments)

    fun setViewPager(vp: ViewPager, titles: Array<out String?>?, fragment: Fragment, fragments: List<Fragment>) =
        setViewPager(vp, titles, fragment.childFragmentManager, fragments)

    /**
     * The adapter hands out the given fragment instances by position, and only the current one
     * reaches the resumed state.
     */
    private fun setViewPager(vp: ViewPager, titles: Array<out String?>?, fm: FragmentManager, fragments: List<Fragment>) {
        vp.adapter = object : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        setViewPager(vp, titles)
    }

    /**
     * Throws when the index has no tab, since getChildAt then returns null and the cast fails.
     */
    fun getTitleView(index: Int) = tabs.getChildAt(index) as TextView

    fun setIndicatorColor(color: Int) {
        indicator.color = color
        invalidate()
    }

    fun setTextSelectColor(color: Int) {
        selectColor = color
        update()
    }

    fun setTextUnselectColor(color: Int) {
        unselectColor = color
        update()
    }

    private fun update() {
        tabs.children.forEachIndexed { i, tab ->
            (tab as TextView).setTextColor(if (i == currentTab) selectColor else unselectColor)
        }
        // Scrolls so the selected tab is centred; e.g. a tab at left 400 and width 100 in a 300 px
        // view scrolls to 300.
        tabs.getChildAt(currentTab)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No tab at currentTab means no indicator, as before any titles are bound.
        val tab = tabs.getChildAt(currentTab) ?: return
        val inset = 4f.dp2px()
        // The underline spans the title text between the paddings, 2 dp tall with 2 dp below it.
        // Otherwise a rounded block is inset 4 dp on every side of the tab, with 4 dp corners.
        if (underline) canvas.drawRect(tab.left + tab.paddingLeft.toFloat(), height - inset, tab.right - tab.paddingRight.toFloat(), height - inset / 2, indicator)
        else canvas.drawRoundRect(tab.left + inset, inset, tab.right - inset, height - inset, inset, inset, indicator)
    }
}
