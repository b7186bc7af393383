package com.welmenia.media.news.ui.adapter.layout.component

import androidx.lifecycle.LifecycleOwner

/** A group of media accounts: their avatars and names in one scrolling row under the title. */
class ComponentMediaProvider(
    itemViewType: Int,
    layoutId: Int,
    owner: LifecycleOwner,
    columnId: String?,
    columnName: String?
) : ComponentKingKongHorizontalProvider(itemViewType, layoutId, columnId, columnName)
