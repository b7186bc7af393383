/*
 * Tests CommonStyleAdapter, which turns a column's served components into rows of many view types.
 * shown opens EjectMainActivity on the server's "components" column and waits for its list. render
 * binds given components in a bare RecyclerView on a plain FragmentActivity. served fetches the
 * same components straight from NewsApi, so render can reuse them. Both lay the list out 60000
 * pixels tall, so every row is bound and findViewHolderForAdapterPosition finds it. The other
 * tests check entry and more taps, tab callbacks, the video preview, card style and the screen
 * intro chooses.
 */
package com.welmenia.media.news.ui.adapter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.ContentServerRule
import com.welmenia.media.news.api.NewsApi
import com.welmenia.media.news.ui.activity.KingKongMoreActivity
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ComponentStyleModel.DataModel
import com.welmenia.media.style.model.ComponentStyleModel.PropValueModel
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.widget.toolbar.TitleBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonStyleAdapterTest {

    @get:Rule
    val server = ContentServerRule()

    /**
     * Created anew for each test, since JUnit makes a new instance per test method. render uses it
     * as host, and rebind counts observers on its lifecycle.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Lays the list out tall enough to bind every row. */
    private fun RecyclerView.layOutAll() = apply {
        // EXACTLY specs force the size whatever the content. The height only has to exceed the
        // total of all rows for none to be left unbound.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 60000)
    }

    private fun render(components: List<ComponentStyleModel>, onApplyTabClick: ((Int) -> Unit)? = null) =
        RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The list is set before the view is attached, so the first layout binds all of it.
            adapter = CommonStyleAdapter(activity, null, "c1", "Column", onApplyTabClick).apply { setList(components) }
            activity.setContentView(this)
        }.layOutAll()

    /**
     * Unlike awaitMain, this never fails. idleFor advances the looper clock, so delayed posts also
     * run. After 200 checks, about ten seconds of looper time, it returns and the next assertion
     * reports the problem.
     */
    private fun waitFor(done: () -> Boolean) = repeat(200) { if (!done()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** The served column as the app shows it: EjectMainActivity > NewsListFragment > CommonStyleAdapter. */
    private fun shown(): RecyclerView {
        // jumpContentType "1" makes EjectMainActivity show a news list for the column id
        // "components".
        val intent = Intent().putExtra("jumpContentType", "1").putExtra("jumpId", "components").putExtra("jumpTitle", "Column")
        val list = Robolectric.buildActivity(EjectMainActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        return list.layOutAll()
    }

    /**
     * runBlocking calls the suspend API on the test thread. data!! fails the test if the answer
     * has no data.
     */
    private fun served() = runBlocking { NewsApi.service.getComponents("components") }.data!!

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!

    /**
     * Collects the text of every TextView in child order, hidden ones included.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun servedComponentsRenderWithTheirProviders() {
        val list = shown()
        // Pairs each position, in served order, with its expected view type and a text fragment;
        // position 0, for example, must be type 1 with its headline. The last row uses
        // NO_VIEW_TYPE and has no text to check.
        val rows = listOf(
            1 to "新区公园开园", 3011 to "服务1", 3010 to "频道甲", 12 to "城市电台", 8 to "明日停水通知",
            11 to "李明调研社区养老", 14 to "文明城市创建", 20 to "办事", 2000 to "今日要闻", 111 to "左图新闻",
            112 to "右图新闻", 113 to "上文下图新闻", 114 to "上图下文新闻", 115 to "三图新闻", 117 to "纯文字新闻",
            118 to "创文专题", 119 to "防汛演练视频", 120 to "头条：地铁三号线通车", 121 to "图上文字新闻", 122 to "上文视频",
            123 to "下文视频", 124 to "小区门口路灯坏了三天", 125 to "周末社区义诊", 17 to "公园花开了", 1000 to "宫格视频",
            1001 to "通栏视频", 1002 to "瀑布流视频", 5 to "直播中", 19 to "夜间施工噪音大", 2001 to "#社区生活#",
            2005 to "我要诉求", 2003 to "诉求：道路积水已处理", 2004 to "已办结  12", 2002 to "查看更多",
            CommonStyleAdapter.NO_VIEW_TYPE to null
        )
        assertEquals(rows.size, list.adapter!!.itemCount)
        rows.forEachIndexed { position, (type, text) ->
            val holder = list.row(position)
            assertEquals(type, holder.itemViewType)
            val texts = holder.itemView.texts()
            // The fragment need only appear inside one of the row's texts, so a text with extra
            // prefix or count still matches.
            assertTrue("$position: $texts", text == null || texts.any { text in it })
        }
    }

    @Test
    fun socialListItemShowsTheLabelTheContactDoesNot() {
        val list = shown()
        // By the table above, positions 22 and 23 are the type 125 and type 17 rows; only the
        // first shows tv_label.
        assertEquals(listOf(true, false), listOf(22, 23).map { list.row(it).itemView.findViewById<View>(R.id.tv_label).isVisible })
    }

    @Test
    fun applyTabTapsReachTheCallbackWithTheirIndex() {
        val taps = mutableListOf<Int>()
        // Row 30 is the type 2005 row and its fl_labels children are the tabs. Tapping 1 then 0
        // shows that the callback gets the tapped child's index, not a tap count.
        val tabs = render(served()) { taps += it }.row(30).itemView.findViewById<ViewGroup>(R.id.fl_labels)
        tabs.getChildAt(1).performClick()
        tabs.getChildAt(0).performClick()
        assertEquals(listOf(1, 0), taps)
    }

    @Test
    fun tappingAVideoOpensItsPreview() {
        // Row 16 is the type 119 video row; a tap on the player's surface must open a dialog.
        shown().row(16).itemView.findViewById<EmptyVideoPlayer>(R.id.player).surfaceContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aReboundBannerLeavesOneObserverOnTheOwner() {
        // Only the first served component, the type 1 row.
        val list = render(served().take(1))
        fun rebind(): Int {
            (list.adapter as CommonStyleAdapter).onBindViewHolder(list.row(0) as BaseViewHolder, 0)
            return (activity.lifecycle as LifecycleRegistry).observerCount
        }
        assertEquals(rebind(), rebind())
    }

    @Test
    fun kingKongShowsRowCountTimesStyleTypeEntries() {
        val entries = (1..6).map { DataModel(title = "e$it") }
        // styleType "0" is not a usable column count, and the test expects three columns for it.
        // The served component at index 1 uses four. In both cases the grid shows exactly one row,
        // as many entries as columns, although badStyle has six entries.
        val badStyle = ComponentStyleModel("component_king_kong_site_vertical", PropValueModel(dataList = entries, styleType = "0"))
        val list = render(listOf(served()[1], badStyle))
        listOf(0 to 4, 1 to 3).forEach { (position, columns) ->
            val grid = list.row(position).itemView.findViewById<RecyclerView>(R.id.cus_recycle_view)
            assertEquals(columns, (grid.layoutManager as GridLayoutManager).spanCount)
            assertEquals(columns, grid.adapter!!.itemCount)
        }
    }

    @Test
    fun cardStyleDrawsTheCardBackground() {
        // uiStyle 2 is expected to hide the divider but keep its space, and to give the row a
        // background.
        MMKVTenantOwner.uiStyle = 2
        val kingKong = shown().row(1).itemView
        assertEquals(View.INVISIBLE, kingKong.findViewById<View>(R.id.component_divider).visibility)
        assertNotNull(kingKong.background)
    }

    @Test
    fun tappingAnEntryOpensTheScreenIntroChooses() {
        // Row 1 is the type 3011 row whose grid holds the served entries.
        val grid = shown().row(1).itemView.findViewById<RecyclerView>(R.id.cus_recycle_view)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = started()
        // The first served entry carries jumpId k1 and content type 1, so intro opens
        // EjectMainActivity for it.
        assertEquals("com.welmenia.media.news.ui.main.EjectMainActivity", intent.component!!.className)
        assertEquals("k1", intent.getStringExtra("jumpId"))
        assertEquals("1", intent.getStringExtra("jumpContentType"))
    }

    @Test
    fun introChoosesTheScreenByTheJumpFields() {
        // Each jumpContentType maps to one screen: 4 TopicActivity, 5 AtlasActivity, 6
        // LivingDetailActivity, 2 EjectMainActivity, and 9 PrimitiveWebActivity when a jumpUrl is
        // present.
        val screens = listOf(
            DataModel(jumpContentType = "4", jumpUrl = "u") to "news.ui.activity.TopicActivity",
            DataModel(jumpContentType = "5") to "news.ui.activity.AtlasActivity",
            DataModel(jumpContentType = "6") to "news.ui.activity.LivingDetailActivity",
            DataModel(jumpContentType = "2") to "news.ui.main.EjectMainActivity",
            DataModel(jumpContentType = "9", jumpUrl = "http://x") to "webview.ui.activity.PrimitiveWebActivity"
        )
        screens.forEach { (item, screen) ->
            item.intro(activity, null, null)
            assertEquals("com.welmenia.media.$screen", shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Type 9 without a jumpUrl starts nothing.
        DataModel(jumpContentType = "9").intro(activity, null, null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun moreOpensKingKongMoreWithAllTheColumnsEntries() {
        shown().row(1).itemView.findViewById<View>(R.id.tv_more).performClick()
        val intent = started()
        // The more button passes the column id, column name, the grid's styleType and the
        // component title.
        assertEquals(listOf("components", "Column", "4", "便民服务"), listOf("columnId", "columnName", "styleType", "title").map { intent.getStringExtra(it) })
        val more = Robolectric.buildActivity(KingKongMoreActivity::class.java, intent).setup().get()
        val grid = more.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { grid.adapter!!.itemCount > 0 }
        assertEquals("便民服务", more.findViewById<TitleBar>(R.id.title_bar).titleView.text)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        // The more screen fetches all eight entries and shows them in the same four columns, where
        // the row showed only four.
        assertEquals(8, grid.adapter!!.itemCount)
    }
}
