/*
 * Click listeners written as function objects: one opens the leader's intro page built from
 * propValue, the other opens the group of the ViewPager page currently shown.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppCommonItem12Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ComponentStyleModel.DataModel

/** Opens the leader's introduction page. */
class IntroduceClick(private val item: ComponentStyleModel) : (View) -> Unit {
    override fun invoke(view: View) = with(item.propValue) {
        // Builds a DataModel on the fly from leaderName and leaderUrl and passes no column.
        DataModel(title = leaderName, jumpUrl = leaderUrl).intro(view.context, null, null)
    }
}

/** Opens the whole list of the group whose tab is shown. */
class MoreClick(
    private val components: List<DataModel>,
    private val binding: AppCommonItem12Binding,
    item: ComponentStyleModel,
    private val provider: ComponentOfficialProvider
) : (View) -> Unit {
    override fun invoke(view: View) {
        // currentItem is read at tap time, so the listener follows page changes; an out-of-range
        // index does nothing.
        components.getOrNull(binding.viewPager.currentItem)?.intro(view.context, provider.columnId, provider.columnName)
    }
}
