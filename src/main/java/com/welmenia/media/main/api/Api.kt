/*
 * Retrofit endpoints for navigation templates and tabs, skin, protocol, configs and user info;
 * every response is wrapped in BaseModel. Api builds the service on demand and wraps the
 * static-tab call as a suspending function.
 */
package com.welmenia.media.main.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.style.model.ConfigModel
import com.welmenia.media.style.model.NodeModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.SkinModel
import com.welmenia.media.style.model.TemplateModel
import com.welmenia.media.style.model.UserInfoModel
import retrofit2.Call
import retrofit2.await
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MainService {
    @GET("api/navigate/templates")
    fun getBottomNavigateNodeList(): Call<BaseModel<List<TemplateModel>>>

    //默认模板的底部栏
    @GET("api/navigate/static")
    fun getStaticBottomTab(): Call<BaseModel<List<NodeModel>>>

    @GET("api/navigate/node")
    fun getBottomTabById(@Query("id") nodeId: String): Call<BaseModel<List<NodeModel>>>

    /**
     * Each map entry becomes one query parameter; the keys are not fixed by this interface.
     */
    @GET("api/skin")
    fun getAppSkinByTemplateId(@QueryMap map: Map<String, String>): Call<BaseModel<SkinModel>>

    @GET("api/protocol")
    fun getUpdateProtocol(@Query("tenantCode") tenantCode: String): Call<BaseModel<ProtocolModel>>

    @GET("api/configs")
    fun getConfigs(@Query("tenantCode") tenantCode: String): Call<BaseModel<ConfigModel>>

    /**
     * The token travels in the query string.
     */
    @GET("api/user/info")
    fun getUserInfo(@Query("token") token: String): Call<BaseModel<UserInfoModel>>
}

object Api {
    /**
     * A getter, so each read builds a new Retrofit service on the base URL current at that moment.
     */
    val service get() = RetrofitClient.create<MainService>()

    /**
     * retrofit2's await suspends until the call completes and returns the body; it throws on an
     * unsuccessful HTTP response.
     */
    val bottomTab: suspend () -> BaseModel<List<NodeModel>> = { service.getStaticBottomTab().await() }
}
