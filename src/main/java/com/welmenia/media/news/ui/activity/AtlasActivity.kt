/*
 * Pages through an atlas's images in a ViewPager2 and keeps the text under it in step with the
 * selected page. The atlas is fetched in the lifecycle scope on create and again whenever the
 * state layout's refresh is used. A thrown fetch, a failed answer or an atlas without images
 * switches the state layout to error or empty instead of filling the pager.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.news.R
import com.welmenia.media.news.api.TopicApi
import com.welmenia.media.news.ui.adapter.AtlasAdapter
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.widget.StateLayout
import kotlinx.coroutines.launch

/**
 * Shows the atlas [jumpId], one image a page, with the current image's text under it.
 */
class AtlasActivity : BaseActivity(R.layout.news_activity_atlas) {

    @JvmField
    var jumpId: String? = null

    private val atlasAdapter = AtlasAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = findViewById<TextView>(R.id.tv_content)
        findViewById<ViewPager2>(R.id.view_pager).run {
            adapter = atlasAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getItemOrNull keeps an out-of-range position from throwing; the text is then
                    // cleared.
                    text.text = atlasAdapter.getItemOrNull(position)?.description
                }
            })
        }
        val state = findViewById<StateLayout>(R.id.state_layout)
        state.onRefresh { load(state) }
        load(state)
    }

    private fun load(state: StateLayout) = lifecycleScope.launch {
        // runCatching turns a thrown network or parse failure into null, which takes the showError
        // branch just like an unsuccessful answer.
        val answer = runCatching { TopicApi.service.atlas(jumpId) }.getOrNull()
        val atlas = answer?.data
        when {
            answer?.isSuccess != true -> state.showError()
            atlas?.images.isNullOrEmpty() -> state.showEmpty()
            else -> {
                // The title is set only on success, so an error or an empty atlas leaves the bar's
                // title as it was.
                setTitleCompat(findViewById(R.id.title_bar), atlas?.title)
                atlasAdapter.setList(atlas?.images)
                state.showContent()
            }
        }
    }
}
