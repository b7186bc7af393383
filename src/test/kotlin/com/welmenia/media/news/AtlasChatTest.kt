/*
 * Drives AtlasActivity and LivingDetailActivity against the content server and checks what they
 * render. The atlas test reads which URL Glide was asked to load for each pager page, from the
 * request text Glide keeps as a tag on the page view. The chat test checks that own and other
 * messages get different backgrounds, and that the long-press menu copies a message. Every wait
 * goes through awaitMain, because server answers arrive off the main thread.
 */
package com.welmenia.media.news

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.ContentServerRule
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.news.ui.activity.AtlasActivity
import com.welmenia.media.news.ui.activity.LivingDetailActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.ItemChatBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.toolbar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow

@RunWith(RobolectricTestRunner::class)
class AtlasChatTest {

    @get:Rule
    val server = ContentServerRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun atlasShowsOnePagePerServedImageLoadingItsAbsoluteUrl() {
        // Relative image paths from the server are joined onto this domain. The third image is
        // already absolute and keeps its own host.
        MMKVTenantOwner.domain = "https://res.example.com"
        val intent = Intent(app, AtlasActivity::class.java).putExtra("jumpId", "a1")
        val activity = Robolectric.buildActivity(AtlasActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // The served atlas a1 must have exactly three images, and its description fills
        // tv_content.
        awaitMain { pager.adapter!!.itemCount > 0 }
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals("郁金香", activity.findViewById<TextView>(R.id.tv_content).text)
        val urls = (0..2).map { i ->
            pager.setCurrentItem(i, false)
            awaitMain { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i) != null }
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            page.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        }
        listOf("https://res.example.com/atlas/a1_1.jpg", "https://res.example.com/atlas/a1_2.jpg",
            "https://cdn.example.com/a1_3.jpg").forEachIndexed { i, url -> assertTrue(urls[i], "[model=$url," in urls[i]) }
    }

    @Test
    fun chatRoomTintsOwnMessagesAndCopiesOnLongPress() {
        // Sets a logged-in user, so the room can tell messages from u1 apart from those of others.
        UserSaved.baseToken = "token"
        UserSaved.userId = "u1"
        val intent = Intent(app, LivingDetailActivity::class.java).putExtra("jumpId", "l1")
        val activity = Robolectric.buildActivity(LivingDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The served room l1 has two messages; the first is expected to be the user's own.
        awaitMain { list.childCount == 2 }
        assertEquals("新年音乐会直播", activity.findViewById<TitleBar>(R.id.title_bar).titleView.text)
        val own = ItemChatBinding.bind(list.getChildAt(0))
        val other = ItemChatBinding.bind(list.getChildAt(1))
        // Own messages get a GradientDrawable filled with the skin's primary color at 0.08 alpha.
        // Others keep the chat_item_bg drawable resource.
        assertEquals(SkinTheme.colorPrimary().applyAlpha(0.08f), (own.liBg.background as GradientDrawable).color!!.defaultColor)
        assertEquals(R.drawable.chat_item_bg, shadowOf(other.liBg.background).createdFromResId)

        // A long press opens a ListPopupWindow menu. Its first item copies the message text, using
        // the room title as the clip label.
        other.root.performLongClick()
        awaitMain { ShadowListPopupWindow.getLatestListPopupWindow() != null }
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("新年音乐会直播", clip.description.label)
        assertEquals("好听", clip.getItemAt(0).text)
    }
}
