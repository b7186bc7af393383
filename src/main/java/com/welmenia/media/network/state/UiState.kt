package com.welmenia.media.network.state

sealed class UiState<out T> {

    object None : UiState<Nothing>()

    data class Success<out T>(val data: T) : UiState<T>()

    data class Error(val msg: String?) : UiState<Nothing>() {
        val message: String?
            get() = msg
    }
}
