/*
 * Fetches the tab columns of a page and reports the outcome through LiveData.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.NewsApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.launch

class ColumnViewModel : BaseViewModel() {

    val columnTables = MutableLiveData<ComponentStyleModel.PropValueModel>()

    /** Loads the tab columns of [jumpId]; none shows empty, a failed answer shows the error. */
    fun getStaticColumns(jumpId: String?) {
        viewModelScope.launch {
            // runCatching turns a thrown request into null, so network failures take the error
            // branch too.
            val model = runCatching { NewsApi.service.getStaticColumns(jumpId) }.getOrNull()
            when {
                model == null || !model.isSuccess -> showError()
                // Checked only after success, so a successful answer with null data or no columns
                // shows empty, not error.
                model.data?.columns.isNullOrEmpty() -> showEmpty()
                else -> columnTables.value = model.data
            }
        }
    }
}
