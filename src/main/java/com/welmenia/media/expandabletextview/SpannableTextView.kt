package com.welmenia.media.expandabletextview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.expandabletextview.model.LinkType

/**
 * A text view that turns the web links in its text into clickable spans in the link colour and
 * hands a clicked link to its link listener.
 */
class SpannableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var expandTextColor = 0
    private var contractTextColor = 0
    private var selfTextColor = 0
    private var linkTextColor = 0
    private var linkClickListener: ((type: LinkType, url: String, text: String) -> Unit)? = null

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setExpandTextColor(color: Int) { expandTextColor = color }

    fun setContractTextColor(color: Int) { contractTextColor = color }

    fun setSelfTextColor(color: Int) { selfTextColor = color }

    fun setExpandableLinkTextColor(color: Int) { linkTextColor = color }

    fun setLinkClickListener(listener: (type: LinkType, url: String, text: String) -> Unit) {
        linkClickListener = listener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val spannable = SpannableString(text ?: "")
        val matcher = Patterns.WEB_URL.matcher(spannable)
        while (matcher.find()) {
            val url = matcher.group()
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClickListener?.invoke(LinkType.LINK_TYPE, url, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkTextColor
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
