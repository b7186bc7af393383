/*
 * Loads a topic through TopicViewModel and, when a result arrives, places the fragment its subject
 * style chooses into the state layout. The view model receives subjectId before the first refresh.
 * Empty and error results switch the state layout instead of showing a page.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.welmenia.media.news.R
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.fragment.topic.TopicChildrenFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabFragment
import com.welmenia.media.news.ui.fragment.topic.TopicTabFragment
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.widget.StateLayout

/**
 * Loads the topic [jumpId] and shows it with the page its style asks for.
 */
class TopicActivity : BaseActivity(R.layout.news_activity_topic) {

    @JvmField
    var jumpId: String? = null

    private val viewModel: TopicViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a re-created activity gets its page back from the fragment manager
        if (savedInstanceState != null) return
        // The state layout is also the container that the page fragment is put into.
        val state = findViewById<StateLayout>(R.id.container)
        // Must be set before the first refresh below, which loads this subject.
        viewModel.subjectId = jumpId
        viewModel.emptyLiveData.observe(this) { state.showEmpty() }
        viewModel.errorLiveData.observe(this) { state.showError() }
        viewModel.result.observe(this) {
            state.showContent()
            // Each new result commits a fresh page, replacing any earlier one in the container.
            supportFragmentManager.commit { replace(R.id.container, topicFragment(it)) }
        }
        state.firstAndRetry { viewModel.refresh() }
    }

    companion object {
        /** Style 4 shows the child subjects as tabs, style 5 as a grid; other styles list the records. */
        fun topicFragment(model: TopicPageModel): Fragment = when (model.subjectStyle) {
            // Example: subjectStyle 4 gives TopicTabFragment, while null or 3 fall to
            // TopicNoTabFragment.
            4 -> TopicTabFragment.create(model)
            5 -> TopicChildrenFragment.create(model)
            else -> TopicNoTabFragment.create(model)
        }
    }
}
