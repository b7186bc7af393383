/*
 * Opens TopicActivity for different topic ids on the content server and checks which fragment it
 * puts in its container and what that page shows. The served topic decides the page: a plain
 * record list, tabs of child topics, a grid of child topics, or an empty or error state. page
 * waits until a fragment of the expected type has a view, then returns that view. All later checks
 * wait through awaitMain, because data is bound asynchronously.
 */
package com.welmenia.media.news

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welmenia.media.ContentServerRule
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.news.ui.fragment.topic.TopicChildrenFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabFragment
import com.welmenia.media.news.ui.fragment.topic.TopicTabFragment
import com.welmenia.media.widget.RefreshLayout
import com.welmenia.media.widget.StateLayout
import com.welmenia.media.widget.tablayout.SlidingTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicTest {

    @get:Rule
    val server = ContentServerRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun open(id: String) = Robolectric.buildActivity(
        TopicActivity::class.java, Intent(app, TopicActivity::class.java).putExtra("jumpId", id)
    ).setup().get()

    private inline fun <reified F : Fragment> TopicActivity.page(): View {
        // The safe cast keeps waiting while a different fragment type, or none, is in the
        // container, so a wrong page choice ends in the timeout.
        awaitMain { (supportFragmentManager.findFragmentById(R.id.container) as? F)?.view != null }
        return supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listTopicShowsTitleAndRecordsLoadsMoreToTheLastPageAndShares() {
        val page = open("t1").page<TopicNoTabFragment>()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = page.findViewById<RefreshLayout>(R.id.refresh_layout)
        // The first page of t1 holds ten records. The second page, checked below, adds two more
        // and is the last.
        awaitMain { list.adapter!!.itemCount == 10 }
        assertEquals("城市更新专题", page.text(R.id.title_view))
        awaitMain { list.childCount > 0 }
        assertEquals("t1 报道 1", list.getChildAt(0).text(R.id.tv_title))
        assertTrue(!refresh.isNoMoreData)

        // Reports ten pixels of unconsumed downward scroll, as at the end of the list, which makes
        // the layout load the next page.
        refresh.onNestedScroll(list, 0, 0, 0, 10, ViewCompat.TYPE_TOUCH)
        awaitMain { list.adapter!!.itemCount == 12 }
        // After the short last page arrives, the layout is marked as having no more data.
        assertTrue(refresh.isNoMoreData)

        page.findViewById<View>(R.id.iv_share).performClick()
        // Sharing goes through a chooser, so the real share intent is wrapped in EXTRA_INTENT of
        // the started one.
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("城市更新专题", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The subject is the topic title. The text is the title and a summary on one line, then
        // the topic's link built from its id.
        assertEquals("城市更新专题：全部报道\nhttps://example.com/subject/t1", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun tabTopicShowsOneTabPerChildAndPullRefreshesTheCurrentTab() {
        val page = open("t2").page<TopicTabFragment>()
        val tabs = page.findViewById<SlidingTabLayout>(R.id.custom_sticky)
        // Tab titles follow the served children in order. The long one is capped at eight ems and
        // ends in an ellipsis.
        assertEquals(listOf("产业", "一个标题很长很长的子专题名称"), (0..1).map { tabs.getTitleView(it).text })
        assertEquals(8, tabs.getTitleView(1).maxEms)
        assertEquals(TextUtils.TruncateAt.END, tabs.getTitleView(1).ellipsize)

        page.findViewById<ViewPager>(R.id.custom_bottom_view).currentItem = 1
        // Read fresh on each call, because pages are created and rebound while the test waits. The
        // pager's second child is taken as the second tab's list.
        val second = { (page.findViewById<ViewPager>(R.id.custom_bottom_view).getChildAt(1) as? RecyclerView)?.adapter as? BaseQuickAdapter<*, *> }
        awaitMain { second()?.data?.size == 2 }
        // Emptying the list first shows that the refresh, not the earlier load, fills it again.
        second()!!.setList(null)
        val refresh = page.findViewById<RefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        // translationY back at zero means the pulled header has finished and the content has
        // settled.
        awaitMain { second()!!.data.size == 2 && refresh.getChildAt(0).translationY == 0f }
    }

    @Test
    fun gridTopicShowsItsChildSubjects() {
        val grid = open("t3").page<TopicChildrenFragment>().findViewById<RecyclerView>(R.id.custom_bottom_view)
        awaitMain { grid.childCount == 2 }
        assertEquals("产业", grid.getChildAt(0).text(R.id.tv_title))
    }

    @Test
    fun emptyAndErrorAnswersShowTheirStates() {
        // t4 is served as an empty topic and "none" fails. Each opens its own activity and waits
        // for the matching StateLayout text.
        for ((id, state) in listOf("t4" to "暂无数据", "none" to "加载失败，点击重试")) {
            val container = open(id).findViewById<StateLayout>(R.id.container)
            awaitMain { container.stateView.text == state }
        }
    }
}
