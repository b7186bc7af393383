/*
 * Serves a fixed list of page fragments to a ViewPager by position, under the owning fragment's
 * child fragment manager.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

/** The column pages of a pager, owned by [fragment]; only the shown page is resumed. */
class ColumnTabAdapter(fragment: Fragment, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
