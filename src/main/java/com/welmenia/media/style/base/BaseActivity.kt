/*
 * Base activity that sets a given layout and offers title-bar helpers that forward to TitleBar.
 */
package com.welmenia.media.style.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.therouter.TheRouter
import com.welmenia.media.widget.toolbar.TitleBar
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Sets [layoutId] as the content. Routed fields are injected before the subclass's onCreate
 * body runs.
 */
open class BaseActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here lets ViewPump's interceptors see every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the fields are set before any fragments it restores are
        // created.
        TheRouter.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
    }

    fun showTitleBarLightCompat(titleBar: TitleBar) {
        titleBar.showTitleBarLightCompat()
    }

    fun setTitleCompat(titleBar: TitleBar, title: String?) {
        titleBar.setTitle(title)
    }
}
