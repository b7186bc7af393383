/*
 * Pages through a subject's contents over TopicApi and publishes each page it gets. current holds
 * the last page that loaded, so loadMore asks for the one after it, and a failed load leaves it
 * unchanged.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.TopicApi
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Loads the topic [subjectId] page by page: [refresh] loads page 1, [loadMore] the next one.
 */
class TopicViewModel : BaseViewModel() {

    var subjectId: String? = null

    val result = MutableLiveData<TopicPageModel>()

    val refreshCompleteLiveData = MutableLiveData<Boolean>()

    /** True once the last page has been loaded. */
    val loadMoreWithNoMoreDataLiveData = MutableLiveData<Boolean>()

    private var current = 1

    fun refresh() = load(1)

    fun loadMore() = load(current + 1)

    private fun load(page: Int) = viewModelScope.launch {
        val answer = runCatching { TopicApi.service.subject(subjectId, page, PAGE_SIZE) }.getOrNull()
        val topic = answer?.data
        val contents = topic?.contentPageList
        // Set before the outcome is judged, so it fires for failed and empty loads as well as for
        // load-more.
        refreshCompleteLiveData.value = true
        when {
            // a failed next page only ends the load-more
            answer?.isSuccess != true || topic == null -> if (page == 1) showError()
            // Page 1 counts as empty only when it has neither records nor child subjects. Later
            // pages are never judged empty here.
            page == 1 && contents?.records.isNullOrEmpty() && topic.childSubjectList.isNullOrEmpty() -> showEmpty()
            else -> {
                current = page
                result.value = topic
                // With 3 pages, page 2 gives false and page 3 gives true. A missing page count is
                // taken as 0, so any page ends loading.
                loadMoreWithNoMoreDataLiveData.value = page >= (contents?.pages ?: 0)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
