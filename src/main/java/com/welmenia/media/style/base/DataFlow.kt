/*
 * Wraps Retrofit calls and suspend requests as cold flows of at most one value.
 */
package com.welmenia.media.style.base

import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.await

/**
 * Runs the call when collected and emits its data; a failed answer (or a failed request) ends the
 * flow with an error carrying the server's message. The screens here show no loading view, so
 * [showLoading] changes nothing.
 */
fun <T> Call<BaseModel<T>>.generateDataFlow(showLoading: Boolean): Flow<T> = flow {
    // await throws HttpException for a non-2xx status, so such answers never reach the isSuccess
    // check.
    val model = await()
    if (!model.isSuccess) throw IllegalStateException(model.msg)
    // A success with null data emits nothing, so collectors see the flow end empty.
    model.data?.let { emit(it) }
}

/** Runs the request when collected and emits its whole answer, failed or not. */
fun <T> (suspend () -> BaseModel<T>).generateBaseDataFlow(showLoading: Boolean): Flow<BaseModel<T>> = flow {
    emit(this@generateBaseDataFlow())
}
