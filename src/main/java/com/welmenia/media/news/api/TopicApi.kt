/*
 * Suspending Retrofit endpoints for topics, atlases and live chat, created through RetrofitClient.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.model.LiveRoomModel
import com.welmenia.media.news.model.TopicPageModel
import retrofit2.http.GET
import retrofit2.http.Query

/** Topic pages, atlases and live chat rooms. */
interface TopicService {

    @GET("news/atlas")
    suspend fun atlas(@Query("id") id: String?): BaseModel<AtlasModel>

    @GET("news/live/chat")
    suspend fun liveChat(@Query("id") id: String?): BaseModel<LiveRoomModel>

    /**
     * Both int parameters are always sent, while Retrofit leaves a null subjectId out of the
     * query.
     */
    @GET("news/subject")
    suspend fun subject(
        @Query("subjectId") subjectId: String?,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): BaseModel<TopicPageModel>
}

object TopicApi {
    /**
     * A getter, so each read creates a new service on the current base URL.
     */
    val service get() = RetrofitClient.create<TopicService>()
}
