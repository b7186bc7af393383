// Stand-in for the Kotlin DSL over XPopup (com.lxj.xpopup.kotlin, the app maker's wrapper, served by
// no registry). Only the members the app calls exist: a dialog that shows a view binding, at the
// bottom of the screen for PopupType.BOTTOM.
package com.lxj.xpopup.kotlin

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

enum class PopupType { CENTER, BOTTOM }

/** The options of a popup. */
class PopupOption {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
}

class DialogEngine<VB : ViewBinding>(private val context: Context) {
    private var popupType = PopupType.CENTER
    private var viewBinding: ((LayoutInflater) -> VB)? = null
    private val option = PopupOption()
    private var onCreate: ((binding: VB, control: Dialog) -> Unit)? = null

    fun setPopupType(type: PopupType) = apply { popupType = type }

    fun setViewBinding(block: (LayoutInflater) -> VB) = apply { viewBinding = block }

    fun setOptionBuilder(block: PopupOption.() -> Unit) = apply { option.block() }

    /** [block] gets the binding and the dialog (to dismiss it) before the dialog shows. */
    fun setOnCreateListener(block: (binding: VB, control: Dialog) -> Unit) = apply { onCreate = block }

    fun show(): Dialog {
        val binding = checkNotNull(viewBinding) { "setViewBinding first" }(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(option.dismissOnBackPressed)
        dialog.setCanceledOnTouchOutside(option.dismissOnTouchOutside)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (popupType == PopupType.BOTTOM) {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        onCreate?.invoke(binding, dialog)
        dialog.show()
        return dialog
    }
}
