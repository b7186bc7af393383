/*
 * Builds each ViewPager page on demand as a vertical LinearLayout of single-line TextViews, one
 * per child of the group at that position, and removes the page again when the pager drops it.
 * Tapping a row calls intro on that child with the adapter's columnId and columnName.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ComponentStyleModel.DataModel

/**
 * One page per group: the first [rows] items of the group, one title a row of itemHeight px; a
 * tap opens the item.
 */
class OfficialListPagerAdapter(
    private val components: List<DataModel>,
    private val rows: Int,
    private val columnId: String?,
    private val columnName: String?
) : PagerAdapter() {

    override fun getCount() = components.size

    override fun getPageTitle(position: Int) = components[position].title

    /**
     * instantiateItem returns the page view itself as its key object, so matching a view to its
     * key is an identity check.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any = LinearLayout(container.context).apply {
        orientation = LinearLayout.VERTICAL
        // A group with null children yields an empty page; takeCompat with rows bounds how many
        // rows are added.
        components[position].children.orEmpty().takeCompat(rows).forEach { data ->
            addView(TextView(context).apply {
                text = data.title
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // Each row gets 16dp of horizontal padding in pixels, full width, and
                // MMKVTenantOwner.itemHeight px of height.
                setPadding(16f.dp2px().toInt(), 0, 16f.dp2px().toInt(), 0)
                setOnClickListener { data.intro(it.context, columnId, columnName) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MMKVTenantOwner.itemHeight))
        }
        container.addView(this)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}
