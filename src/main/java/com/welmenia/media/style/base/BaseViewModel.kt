package com.welmenia.media.style.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    val emptyLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Boolean>()

    fun showEmpty() {
        emptyLiveData.postValue(true)
    }

    fun showError() {
        errorLiveData.postValue(true)
    }
}
