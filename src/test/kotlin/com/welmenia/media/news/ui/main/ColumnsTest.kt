/*
 * Checks how EjectMainActivity picks its content fragment from intent extras, and how
 * ColumnFragment shows the column tabs served by the content server. jumpContentType 2 gives a
 * ColumnFragment and 3 the shop fragment with the jump URL. A missing type gives a
 * NewsListFragment, and an unknown one a ChildrenColumnFragment in its empty state. The helpers
 * read the container fragment, a page's StateLayout text and the tab titles. page finds a child
 * page by matching its column argument's title to a tab title. For the immersive test the instance
 * is also an EventBus subscriber, registered only there and unregistered in finally.
 */
package com.welmenia.media.news.ui.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tornerex.dsltablayout.DslTabLayout
import com.tornerex.wusheng.R
import com.welmenia.media.ContentServerRule
import com.welmenia.media.news.model.ColumnTabEvent
import com.welmenia.media.news.ui.fragment.NewsListFragment
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.widget.StateLayout
import com.welmenia.media.widget.tablayout.SlidingTabLayout
import com.welmenia.media.youzan.ui.YouZanFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ColumnsTest {

    @get:Rule
    val server = ContentServerRule()

    /**
     * Collects every ColumnTabEvent posted while this test object is registered.
     */
    private val events = mutableListOf<ColumnTabEvent>()

    @Subscribe
    fun onTab(event: ColumnTabEvent) {
        events += event
    }

    /**
     * Same limit as awaitMain, but the condition is checked before idling, so a condition that
     * already holds returns without running the looper.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun eject(vararg extras: Pair<String, String>): EjectMainActivity {
        val intent = Intent().apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(EjectMainActivity::class.java, intent).setup().get()
    }

    private fun FragmentActivity.content(): Fragment = supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * A shown state view's text names the state. When it is hidden, the page is taken to show its
     * content.
     */
    private fun Fragment.state() = requireView().findViewById<StateLayout>(R.id.stateLayout).stateView.let { if (it.isShown) it.text.toString() else "content" }

    private fun ColumnFragment.tabs() = requireView().findViewById<DslTabLayout>(R.id.dslTabLayout)

    private fun DslTabLayout.titles() = children.map { it.findViewById<TextView>(R.id.tv_title).text.toString() }.toList()

    /**
     * Pages are found by their column title rather than by their order among the child fragments.
     */
    private fun ColumnFragment.page(index: Int) = childFragmentManager.fragments.filterIsInstance<ChildrenColumnFragment>()
        .first { it.arguments?.getParcelable<com.welmenia.media.style.model.Column>("column")!!.title == tabs().titles()[index] }

    @Test
    fun ejectShowsColumnPageWithServedTabsAndActiveIdxSelected() {
        val activity = eject("jumpContentType" to "2", "jumpId" to "home", "jumpTitle" to "首页")
        assertEquals("首页", activity.findViewById<com.welmenia.media.widget.toolbar.TitleBar>(R.id.titleBar).titleView.text)
        val column = activity.content() as ColumnFragment
        waitFor { column.tabs().childCount > 0 }
        assertEquals(listOf("推荐", "本地", "视频"), column.tabs().titles())
        // home is served with activeIdx 1, so the second tab is selected and the pager is turned
        // to it.
        assertEquals(1, column.tabs().currentItemIndex)
        assertEquals(1, column.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem)

        // The shown column has children: one sliding tab per child.
        val local = column.page(1)
        // Waits until the child page has its view and tab strip before reading titles.
        waitFor { local.view?.findViewById<SlidingTabLayout>(R.id.tabLayout) != null }
        val strip = local.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout)
        assertEquals("城区", strip.getTitleView(0).text)
        assertEquals("乡镇", strip.getTitleView(1).text)

        // Tapping the first tab turns the pager; that column has no children, so its own list shows.
        column.tabs().getChildAt(0).performClick()
        waitFor { column.page(0).childFragmentManager.findFragmentById(R.id.container) != null }
        val list = column.page(0).childFragmentManager.findFragmentById(R.id.container) as NewsListFragment
        // The first tab's column has no children, so its page holds a NewsListFragment for that
        // column's id.
        assertEquals("recommend", list.jumpId)
        waitFor { list.state() == "content" }
    }

    @Test
    fun outOfRangeActiveIdxSelectsFirstTab() {
        val column = eject("jumpContentType" to "2", "jumpId" to "service").content() as ColumnFragment
        waitFor { column.tabs().childCount > 0 }
        // The service column's activeIdx is outside its tabs, so selection falls back to index 0.
        assertEquals(0, column.tabs().currentItemIndex)
    }

    @Test
    fun unknownColumnShowsErrorStateAndBackLeaves() {
        val activity = eject("jumpContentType" to "2", "jumpId" to "nope")
        val column = activity.content()
        // The unknown id nope gets a failed answer, which shows the error state.
        waitFor { column.state() != "content" }
        assertEquals("加载失败，点击重试", column.state())
        // Back from the error state finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun immersiveTabSwitchPostsColumnNavBg() {
        EventBus.getDefault().register(this)
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // Built directly with isImmersion true and hosted in a plain activity, so the events
            // come from the column fragment itself.
            val column = generateTypeFragment("2", "home", null, null, isImmersion = true) as ColumnFragment
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, column).commitNow()
            waitFor { events.isNotEmpty() }
            // Loading selects tab 1 and posts its color; tapping tab 2 posts a second event with
            // that tab's color and index.
            assertEquals(ColumnTabEvent("#1565C0", 1), events.last())
            column.tabs().getChildAt(2).performClick()
            waitFor { events.size == 2 }
            assertEquals(ColumnTabEvent("#2E7D32", 2), events.last())
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun missingContentTypeFallsBackToList() {
        // Without jumpContentType the screen falls back to a list; the local column is served
        // empty.
        val list = eject("jumpId" to "local").content() as NewsListFragment
        waitFor { list.state() != "content" }
        assertEquals("暂无数据", list.state())
    }

    @Test
    fun shopContentTypeShowsYouZanWithJumpUrl() {
        val shop = eject("jumpContentType" to "3", "jumpUrl" to "https://shop.example/").content()
        assertEquals("https://shop.example/", (shop as YouZanFragment).youzanUrl)
    }

    @Test
    fun unknownContentTypeShowsEmptyState() {
        // 99 matches none of the known content types.
        val page = eject("jumpContentType" to "99").content()
        assertTrue(page is ChildrenColumnFragment)
        assertEquals("暂无数据", page.state())
    }
}
