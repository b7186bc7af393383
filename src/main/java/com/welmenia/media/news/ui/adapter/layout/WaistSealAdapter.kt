package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.style.model.ComponentStyleModel.DataModel

/** Waist-seal pages: wide 4:1 images; styleType "2" shows their titles. */
class WaistSealAdapter(list: List<DataModel>, columnId: String?, columnName: String?, styleType: String?) :
    BannerImageAdapter(styleType == "2", list, columnId, columnName, "4:1")
