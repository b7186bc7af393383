// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: only the members the app
// calls. The attach list is a plain ListPopupWindow anchored to the watched view.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow

class XPopup {

    class Builder(private val context: Context) {
        private var anchor: View? = null

        fun watchView(view: View) = apply { anchor = view }

        /** A list of [data] under the watched view; a tap closes it and hands the item on. */
        fun asAttachList(data: Array<String>, iconIds: IntArray?, listener: OnSelectListener) =
            AttachListPopupView(ListPopupWindow(context).apply {
                // iconIds is ignored here, while XPopup draws each icon beside its item.
                setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, data))
                anchorView = anchor
                isModal = true
                setOnItemClickListener { _, _, position, _ ->
                    dismiss()
                    listener.onSelect(position, data[position])
                }
            })
    }
}

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}

class AttachListPopupView(private val window: ListPopupWindow) {
    fun show() = apply { window.show() }
}
