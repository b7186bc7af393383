package com.welmenia.media.base

import androidx.annotation.LayoutRes

/**
 * Runs [lazyInit] the first time the fragment is shown.
 */
open class BaseLazyFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    private var isLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    open fun lazyInit() {}
}
