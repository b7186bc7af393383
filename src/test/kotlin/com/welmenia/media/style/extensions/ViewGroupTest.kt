/*
 * Exercises the style module's view extensions inside a real FragmentActivity. itemDrawCardBg
 * turns a ComponentStyleModel's position flags into a card background, margins, padding and title
 * state. NineGridView.preview opens an image viewer dialog. EmptyVideoPlayer.previewVideo pauses
 * inline playback while its viewer is shown. Results are read back through Robolectric shadows,
 * which record the drawable resource a background came from and a VideoView's play state.
 */
package com.welmenia.media.style.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ComponentStyleModel.DataModel
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class ViewGroupTest {

    /**
     * One activity per test instance; JUnit builds a new instance for each test, so views made in
     * one test never reach another.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Both views start with margins and padding of 0, so every non-zero number in the result was
     * set by itemDrawCardBg.
     */
    private fun draw(item: ComponentStyleModel): String {
        val card = FrameLayout(activity).apply { layoutParams = MarginLayoutParams(10, 10) }
        val title = View(activity).apply { layoutParams = MarginLayoutParams(10, 10) }
        card.itemDrawCardBg(item, title)
        val lp = card.layoutParams as MarginLayoutParams
        // The entry name of the drawable resource the background was created from, or null when no
        // background was set.
        val bg = card.background?.let { activity.resources.getResourceEntryName(shadowOf(it).createdFromResId) }
        val titleTop = (title.layoutParams as MarginLayoutParams).topMargin
        // Encodes the result as "background leftMargin,bottomMargin paddingTop,paddingBottom
        // titleVisibility,titleTopMargin"; a visibility of 0 is View.VISIBLE and 4 is
        // View.INVISIBLE.
        return "$bg ${lp.leftMargin},${lp.bottomMargin} ${card.paddingTop},${card.paddingBottom} ${title.visibility},$titleTop"
    }

    @Test
    fun itemDrawCardBgPicksTheCardPartOfTheItem() {
        // A card that is both first and last gets all corners, padding 4 on both sides and margins
        // 8, and its title is hidden.
        assertEquals("bg_corner_card_all_selector 8,8 4,4 4,0", draw(ComponentStyleModel(firstItem = true, lastItem = true)))
        // Here the first-item flag sits on singleModel, not on the item itself, and it still gives
        // the top card, with its title shown 12 below the top. A plain middle item falls back to
        // the white all-corner background.
        assertEquals("bg_corner_card_top_selector 8,0 4,0 0,12", draw(ComponentStyleModel(singleModel = DataModel(firstItem = true))))
        assertEquals("bg_corner_card_bottom_selector 8,8 0,4 4,0", draw(ComponentStyleModel(lastItem = true)))
        assertEquals("bg_corner_card_all_white_selector 8,0 4,0 0,12", draw(ComponentStyleModel()))
        // finiteMoreList overrides the position flags and leaves every value as it was: no
        // background, zero margins and padding, title visible.
        assertEquals("null 0,0 0,0 0,0", draw(ComponentStyleModel(firstItem = true, finiteMoreList = true)))
    }

    @Test
    fun cardStyleKeepsRowTextInsideTheCard() {
        // Inflates a real row layout and styles it without passing a title view. After measuring
        // at exactly 400 px wide and laying out, the title must start right of the row's left
        // edge, pushed in by the card's margin or padding.
        val row = activity.layoutInflater.inflate(R.layout.app_common_item_5, FrameLayout(activity), false) as ViewGroup
        row.itemDrawCardBg(ComponentStyleModel(firstItem = true, lastItem = true))
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        assertTrue(row.findViewById<View>(R.id.tv_title).left > 0)
    }

    @Test
    fun previewOpensTheViewerAtTheTappedImage() {
        val urls = listOf("a.png", "b.png", "c.png")
        val grid = NineGridView(activity)
        grid.setImages(urls)
        grid.preview(activity, urls)
        // Tapping the third thumbnail must open the viewer dialog with its ViewPager2 on page 2,
        // the tapped index.
        grid.getChildAt(2).performClick()
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        assertEquals(2, (content.getChildAt(0) as ViewPager2).currentItem)
    }

    @Test
    fun previewVideoPausesInlinePlayUntilTheViewerReleasesIt() {
        // The preview gets only the relative "v.mp4", while the inline player holds the full URL
        // under this domain.
        MMKVTenantOwner.domain = "http://res.example.com/"
        val inline = EmptyVideoPlayer(activity).also { activity.setContentView(it) }
        val video = shadowOf(inline.surfaceContainer.getChildAt(0) as VideoView)
        inline.setUp("http://res.example.com/v.mp4")
        inline.startPlayLogic()
        inline.previewVideo(activity, "c.png", "v.mp4")
        // Clicking the surface opens the preview; idling the main looper runs the posted work so
        // the VideoView's shadow state is current.
        inline.surfaceContainer.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        // Dismissing the viewer must restart the inline video.
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }
}
