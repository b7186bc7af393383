package com.welmenia.media.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * The calendar module's view; Calligraphy hands it the app font through setTypeface.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var typeface: Typeface? = null
}
