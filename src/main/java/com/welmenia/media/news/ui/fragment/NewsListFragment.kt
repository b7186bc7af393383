/*
 * Shows one column's components in a RecyclerView through CommonStyleAdapter, with a swipe refresh
 * and a state layout for error, empty and content. lazyInit builds the adapter from jumpId and
 * jumpTitle, so those fields must be set before it runs. It then wires pull and retry to load and
 * loads once.
 */
package com.welmenia.media.news.ui.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.api.NewsApi
import com.welmenia.media.news.databinding.NewsFragmentListBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.launch

/**
 * A column's component list: loaded from the server on first show, on pull and on retry.
 */
class NewsListFragment : BaseLazyFragment(R.layout.news_fragment_list) {

    private val binding by viewBinding<NewsFragmentListBinding>()

    private var adapter: BaseQuickAdapter<ComponentStyleModel, *>? = null

    @JvmField
    var jumpId: String? = null

    @JvmField
    var jumpTitle: String? = null

    override fun lazyInit() {
        adapter = CommonStyleAdapter(requireActivity(), this, jumpId, jumpTitle)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.stateLayout.onRefresh { load() }
        load()
    }

    private fun load() {
        // The request runs on the view's lifecycle scope, so it stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception in the request becomes null and therefore leads to the error state.
            val model = runCatching { NewsApi.service.getComponents(jumpId) }.getOrNull()
            // Cleared on every outcome, so a pull always ends.
            binding.refreshLayout.isRefreshing = false
            when {
                // Failure is checked before emptiness; empty data never reaches the adapter, so
                // the previous list stays behind the empty view.
                model == null || !model.isSuccess -> binding.stateLayout.showError()
                model.data.isNullOrEmpty() -> binding.stateLayout.showEmpty()
                else -> {
                    binding.stateLayout.showContent()
                    adapter?.setList(model.data)
                }
            }
        }
    }
}
