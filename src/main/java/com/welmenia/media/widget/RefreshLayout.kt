/*
 * Acts as a nested-scrolling parent. An unconsumed downward drag at the child's top moves the
 * child down through translationY, and a release past the trigger height starts a refresh. An
 * overscroll at the end asks for more data. The refreshing, loading and isNoMoreData flags gate
 * each path, and callers must call finishRefresh or finishLoadMore to reopen them. Every offset
 * change is reported to onMoving.
 */
package com.welmenia.media.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.ViewCompat
import com.welmenia.media.extensions.dp2px

/**
 * Pull-to-refresh and load-more around one scrolling child, in SmartRefreshLayout's call shape:
 * pulling the child down past a trigger height at its top refreshes, scrolling on past its end
 * loads more until told there is no more.
 */
class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), NestedScrollingParent2 {

    /**
     * Pull distance, 64 dp in px, at or past which a release turns into a refresh.
     */
    private val triggerHeight = 64f.dp2px()
    /**
     * Current downward translation of the child in px; zero at rest.
     */
    private var offset = 0f
    private var refreshing = false
    private var loading = false
    var isNoMoreData = false
        private set
    private var onRefresh: (() -> Unit)? = null
    private var onLoadMore: (() -> Unit)? = null
    private var onMoving: ((Int) -> Unit)? = null

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    /** [listener] hears how far (px) the child is pulled down. */
    fun setOnMovingListener(listener: (Int) -> Unit) {
        onMoving = listener
    }

    /** The first colour is the background of the gap a pull opens. */
    fun setPrimaryColorsId(@ColorRes vararg ids: Int) = setBackgroundResource(ids[0])

    /**
     * Holds the child at the trigger height and runs the listener. It is ignored while a refresh
     * runs and clears the no-more-data flag so loading can resume.
     */
    fun autoRefresh() {
        if (refreshing) return
        refreshing = true
        isNoMoreData = false
        move(triggerHeight)
        onRefresh?.invoke()
    }

    fun finishRefresh() {
        refreshing = false
        move(0f)
    }

    fun finishLoadMore() {
        loading = false
    }

    fun finishLoadMoreWithNoMoreData() {
        loading = false
        isNoMoreData = true
    }

    /**
     * Only the first child moves; offset is kept in step so later scroll maths starts from it.
     */
    private fun move(to: Float) {
        offset = to
        getChildAt(0)?.translationY = to
        onMoving?.invoke(to.toInt())
    }

    /**
     * Only vertical nested scrolls are accepted.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int) =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {}

    /**
     * An upward scroll while the child is pulled down first closes the gap, taking at most the
     * offset. For example, offset 30 and dy 50 move back 30 and report 30 consumed, leaving 20 for
     * the child.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && offset > 0 && !refreshing) {
            val back = minOf(dy.toFloat(), offset)
            move(offset - back)
            consumed[1] = back.toInt()
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // Pulling past the child's top moves it by half the unconsumed distance, for touch only
        // and not fling; e.g. dyUnconsumed -40 adds 20 px.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && !refreshing) {
            move(offset - dyUnconsumed / 2f)
        } else if (dyUnconsumed > 0 && !loading && !isNoMoreData && onLoadMore != null) {
            // Overscroll at the end calls load-more once; further overscroll is ignored until
            // finishLoadMore or finishLoadMoreWithNoMoreData clears loading.
            loading = true
            onLoadMore?.invoke()
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // On a touch release, either starts a refresh or springs back to zero; the ends of fling
        // scrolls are ignored.
        if (refreshing || type != ViewCompat.TYPE_TOUCH) return
        if (offset >= triggerHeight) autoRefresh() else move(0f)
    }
}
