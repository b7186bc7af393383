/*
 * Hosts a single content fragment under a title bar. It builds the fragment with
 * generateTypeFragment from jumpTitle, jumpId, jumpUrl and jumpContentType, and uses NEWS_LIST
 * when no type is given. These fields are read only in onCreate, so they must be set before it
 * runs, and back presses reach the fragments before the activity.
 */
package com.welmenia.media.news.ui.main

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityEjectBinding
import com.welmenia.media.news.ui.ContentType
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.base.BaseActivity

class EjectMainActivity : BaseActivity(R.layout.news_activity_eject) {

    private val binding by viewBinding<NewsActivityEjectBinding>()

    @JvmField
    var jumpTitle: String? = null
    @JvmField
    var jumpId: String? = null
    @JvmField
    var jumpUrl: String? = null
    @JvmField
    var jumpContentType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, jumpTitle)
        val fragment = generateTypeFragment(
            jumpContentType ?: ContentType.NEWS_LIST,
            jumpId,
            jumpUrl,
            jumpTitle
        )
        // Placed in R.id.container; replace swaps out any fragment already there.
        FragmentUtils.replace(supportFragmentManager, fragment, R.id.container)
    }

    override fun onBackPressed() {
        // The activity only handles the back press itself when no fragment consumed it.
        if (!FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

}
