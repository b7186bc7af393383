/*
 * Carries a topic between the topic screens through a Parcel. writeToParcel and createFromParcel
 * must keep one field order: three strings, the style as a boxed value, four share strings, then
 * the child list. Adding a parcelled field means changing both places at the same position.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A topic (subject): its header, share fields, child subjects and one page of its records.
 * The parcel carries all but the page of records, which the topic fragments load themselves.
 */
data class TopicPageModel(
    var subjectId: String? = null,
    var title: String? = null,
    var image: String? = null,
    var subjectStyle: Int? = null,
    var shareUrl: String? = null,
    var shareTitle: String? = null,
    var shareImageUrl: String? = null,
    var shareDescription: String? = null,
    var childSubjectList: List<TopicPageModel>? = null,
    var contentPageList: ContentPage? = null
) : Parcelable {

    /** Page [current] of [pages]. */
    data class ContentPage(val current: Int? = null, val pages: Int? = null, val records: List<Record>? = null)

    /** A content of the topic, or (with [childSubjectList]) the row of child subjects. */
    data class Record(
        val title: String? = null,
        val image: String? = null,
        val jumpType: String? = null,
        val jumpContentType: String? = null,
        val jumpId: String? = null,
        val jumpUrl: String? = null,
        val childSubjectList: List<TopicPageModel>? = null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(subjectId, title, image).forEach(parcel::writeString)
        /**
         * writeValue keeps a null style apart from every number; readValue in createFromParcel
         * gives back either an Int or null.
         */
        parcel.writeValue(subjectStyle)
        listOf(shareUrl, shareTitle, shareImageUrl, shareDescription).forEach(parcel::writeString)
        /**
         * Each child is written with its own writeToParcel, so grandchildren travel too. A null
         * list is marked so that createTypedArrayList reads it back as null, not as an empty list.
         */
        parcel.writeTypedList(childSubjectList)
    }

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TopicPageModel> {
        /**
         * The reads must run in exactly the write order, since Parcel fields carry no names.
         */
        override fun createFromParcel(parcel: Parcel) = TopicPageModel(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.createTypedArrayList(CREATOR)
        )

        /**
         * Used by Parcel to build typed arrays; the entries start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TopicPageModel>(size)
    }
}
