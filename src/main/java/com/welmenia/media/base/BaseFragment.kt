package com.welmenia.media.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import com.welmenia.media.widget.toolbar.TitleBar
import com.welmenia.media.extensions.viewBinding as bindingOf

/**
 * Inflates [layoutId]; routed fields are injected in onCreate and [init] runs once the view exists.
 */
open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), FragmentUtils.OnBackClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    open fun init() {}

    /**
     * Asked by the host's FragmentUtils.dispatchBackPress: true means the fragment took the back
     * press itself, false lets the host go back.
     */
    override fun onBackClick(): Boolean = false

    /** Draws the page under a transparent status bar, with dark text when [darkFont]. */
    fun showTitleBarTransparentCompat(titleBar: TitleBar? = null, darkFont: Boolean = false) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(darkFont).titleBar(titleBar).init()
    }

    /** A white status bar with dark text. */
    fun showTitleBarLightCompat(titleBar: TitleBar?) {
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).statusBarDarkFont(true).titleBar(titleBar).init()
    }

    protected inline fun <reified VB : ViewBinding> viewBinding() = bindingOf<VB>()
}
