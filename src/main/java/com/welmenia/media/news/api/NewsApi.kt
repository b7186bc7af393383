/*
 * Suspending Retrofit endpoints for news columns and their components.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.style.model.ComponentStyleModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Suspend functions return the body directly and throw on an HTTP failure; a null jumpId is left
 * out of the query.
 */
interface NewsService {

    /** The tab columns of a double-layer column page and the tab shown first. */
    @GET("news/column/static")
    suspend fun getStaticColumns(@Query("jumpId") jumpId: String?): BaseModel<ComponentStyleModel.PropValueModel>

    /** The components of a column's list. */
    @GET("news/column/components")
    suspend fun getComponents(@Query("jumpId") jumpId: String?): BaseModel<List<ComponentStyleModel>>
}

object NewsApi {
    /**
     * A getter, so each read creates a new service on the current base URL.
     */
    val service get() = RetrofitClient.create<NewsService>()
}
