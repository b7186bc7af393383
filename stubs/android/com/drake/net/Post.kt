// Stand-in for drake Net (com.drake.net), which no public registry serves: posts a form over OkHttp
// and parses the JSON answer with Gson; only the members the app calls exist. Requests go to the
// configured server (GlobalConfig.baseUrl): the URL keeps its path, the scheme and host are replaced.
package com.drake.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmenia.media.global.GlobalConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class BodyRequest(private val path: String) {

    private val form = FormBody.Builder()

    fun param(name: String, value: String?) {
        if (value != null) form.add(name, value)
    }

    @PublishedApi
    internal fun build(): Request {
        val server = HttpUrl.get(GlobalConfig.getInstance().baseUrl)
        // Replaces scheme, host and port even of a full URL; drake Net sends full URLs unchanged
        // and prefixes only relative paths.
        val url = HttpUrl.get(path).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        return Request.Builder().url(url).post(form.build()).build()
    }
}

@PublishedApi
internal val client = OkHttpClient()

@Suppress("FunctionName")
inline fun <reified M> CoroutineScope.Post(path: String, block: BodyRequest.() -> Unit): Deferred<M> {
    val request = BodyRequest(path).apply(block).build()
    val type = object : TypeToken<M>() {}.type
    return async(Dispatchers.IO) {
        client.newCall(request).execute().use { Gson().fromJson<M>(it.body()!!.string(), type) }
    }
}
