/*
 * Handles components of an unhandled type: the row inflates layoutId under itemViewType and
 * convert binds nothing, so the layout shows exactly as inflated.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.model.ComponentStyleModel

/** A component of a type the app does not know: an empty row. */
class ComponentCommonProvider(
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<ComponentStyleModel>() {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) = Unit
}
