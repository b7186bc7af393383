/*
 * Lets a column tree travel as a Parcelable by writing its fields to a Parcel and reading them
 * back in the same order. Children are written recursively with the same CREATOR.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A navigation column: what it opens (jump fields), its tab look and its child columns.
 */
data class Column(
    var title: String? = null,
    var jumpContentType: String? = null,
    var jumpId: String? = null,
    var jumpUrl: String? = null,
    var children: List<Column>? = null,
    var isIconVisible: Boolean = false,
    var titleImg: ImgModel? = null,
    var activeTitleImg: ImgModel? = null,
    var navBg: String? = null
) : Parcelable {

    data class ImgModel(var url: String? = null)

    /**
     * The field order here must match createFromParcel exactly. Images keep only their url, so
     * ImgModel(null) is written as null and comes back as a null image.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(jumpContentType)
        parcel.writeString(jumpId)
        parcel.writeString(jumpUrl)
        parcel.writeTypedList(children)
        parcel.writeInt(if (isIconVisible) 1 else 0)
        parcel.writeString(titleImg?.url)
        parcel.writeString(activeTitleImg?.url)
        parcel.writeString(navBg)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Column> {
        /**
         * A null children list is written as a marker and read back as null, and isIconVisible
         * travels as 1 or 0.
         */
        override fun createFromParcel(parcel: Parcel) = Column(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(CREATOR),
            parcel.readInt() == 1,
            parcel.readString()?.let { ImgModel(it) },
            parcel.readString()?.let { ImgModel(it) },
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Column>(size)
    }
}
