/*
 * States that a UI stream of load results can hold.
 */
package com.welmenia.media.network.state

sealed class UiState<out T> {

    /**
     * The starting state, before any result.
     */
    object None : UiState<Nothing>()

    /**
     * Plain classes, not data classes: a StateFlow drops a value equal to the one it holds, so
     * each answer must be a new value.
     */
    class Success<out T>(val data: T) : UiState<T>()

    /**
     * message returns the same value as msg.
     */
    class Error(val msg: String?) : UiState<Nothing>() {
        val message: String?
            get() = msg
    }
}
