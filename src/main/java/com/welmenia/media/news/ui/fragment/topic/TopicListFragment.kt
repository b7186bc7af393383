/*
 * Lists one subject's content records in a RecyclerView, paged by TopicViewModel. init wires the
 * adapter, the tap and load-more listeners, copies the subject id into the view model, observes
 * its live data and then loads page 1.
 */
package com.welmenia.media.news.ui.fragment.topic

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel

/**
 * The records of one child subject, a page of a topic's tabs; it loads more at the list's end.
 */
class TopicListFragment : BaseFragment(R.layout.news_layout_recycler) {

    private val viewModel: TopicViewModel by viewModels()
    /**
     * Read on first use from the "subjectId" argument that create sets. With no arguments the id
     * is null.
     */
    private val mAdapter by lazy { TopicAdapter(arguments?.getString("subjectId")) }
    private var onFinish: (() -> Unit)? = null

    /** [block] runs each time a load ends. */
    fun finishAction(block: () -> Unit) {
        onFinish = block
    }

    fun refreshList() = viewModel.refresh()

    override fun init() {
        (requireView() as RecyclerView).adapter = mAdapter
        mAdapter.setOnItemClickListener(topicItemClickListener(mAdapter, this))
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        // Must come before the first refresh, since each request sends this id.
        viewModel.subjectId = mAdapter.topicId
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) { onFinish?.invoke() }
        viewModel.result.observe(viewLifecycleOwner) {
            val records = it.contentPageList?.records.orEmpty().toMutableList()
            // Page 1 replaces the rows and later pages append. After pages 1 and 2, page 3 adds
            // its records below, while a refresh resets the list to page 1's records alone.
            if (it.contentPageList?.current == 1) mAdapter.setList(records) else mAdapter.addData(records)
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            // true stops further load-more calls. false lets the next scroll to the end ask again.
            if (it) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.refresh()
    }

    companion object {
        fun create(subjectId: String?) = TopicListFragment().apply { arguments = bundleOf("subjectId" to subjectId) }
    }
}
