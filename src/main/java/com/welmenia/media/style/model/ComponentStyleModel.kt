/*
 * Holds one component as the server describes it, plus flags that the list sets on it. propValue
 * carries the component's settings and entries, and singleModel holds one entry on its own.
 * Entries nest through children, while propValue.columns nests navigation columns. Every field is
 * mutable and either nullable or defaulted, so a field the server leaves out ends up null, false,
 * 0 or an empty PropValueModel.
 */
package com.welmenia.media.style.model

/**
 * One row of a column's component list: its server type, its settings and data, and where it
 * stands in its card.
 */
data class ComponentStyleModel(
    var itemViewType: String? = null,
    var propValue: PropValueModel = PropValueModel(),
    var singleModel: DataModel? = null,
    var firstItem: Boolean = false,
    var lastItem: Boolean = false,
    var finiteMoreList: Boolean = false
) {

    /**
     * Returns finiteMoreList unchanged.
     */
    fun isFiniteMoreList(): Boolean = finiteMoreList

    /**
     * Values stay as sent: rowCount, imgRatio and limits are strings that nothing here converts,
     * the Boolean? flags keep null apart from false, and activeIdx starts at 0.
     */
    data class PropValueModel(
        var dataList: List<DataModel>? = null,
        var backgroundList: List<String>? = null,
        var showItemTitle: Boolean? = null,
        var imgRatio: String? = null,
        var styleType: String? = null,
        var rowCount: String? = null,
        var showMore: Boolean? = null,
        var showListTitle: Boolean? = null,
        var listTitle: String? = null,
        var itemTitlePosition: Int? = null,
        var settledImg: String? = null,
        var leaderName: String? = null,
        var leaderImage: String? = null,
        var leaderPosition: String? = null,
        var leaderUrl: String? = null,
        var limits: String? = null,
        var showEntry: Boolean? = null,
        var showEntryName: Boolean? = null,
        var columns: List<Column>? = null,
        var activeIdx: Int = 0
    )

    /** An entry of a component: what it shows and where it jumps. */
    data class DataModel(
        var jumpId: String? = null,
        var title: String? = null,
        var jumpType: String? = null,
        var jumpContentType: String? = null,
        var jumpUrl: String? = null,
        var image: String? = null,
        var images: List<String>? = null,
        var videoUrl: String? = null,
        var source: String? = null,
        var publishTime: String? = null,
        var liveStatus: Int? = null,
        var userName: String? = null,
        var avatar: String? = null,
        var content: String? = null,
        var label: String? = null,
        var status: String? = null,
        var count: Int = 0,
        var children: List<DataModel>? = null,
        var isTop: Boolean = false,
        var firstItem: Boolean = false,
        var lastItem: Boolean = false
    )
}
