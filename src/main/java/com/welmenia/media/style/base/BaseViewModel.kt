/*
 * Base view model with empty and error flags for screens to observe, and two no-op hooks that
 * subclasses override to receive templates and bottom tabs.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.model.TemplateModel

open class BaseViewModel : ViewModel() {

    val emptyLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Boolean>()

    fun showEmpty() {
        // postValue allows calls from any thread. Only true is ever set here.
        emptyLiveData.postValue(true)
    }

    fun showError() {
        errorLiveData.postValue(true)
    }

    /** Receives the bottom-navigation templates the shared requests load. */
    open fun onTemplateList(list: List<TemplateModel>) {}

    /** Receives the bottom tabs the shared requests load. */
    open fun onBottomTabs(tabs: ArrayList<BottomTabModel>) {}
}
