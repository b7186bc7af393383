/*
 * Fetches a live by jumpId and lists its chat messages, giving the live's title to both the title
 * bar and the adapter. Loading runs on create and again whenever the state layout's refresh is
 * used. A thrown fetch or an unsuccessful answer shows the error state, and a live without
 * messages shows the empty state.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.news.R
import com.welmenia.media.news.api.TopicApi
import com.welmenia.media.news.ui.adapter.ChatRoomAdapter
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.widget.StateLayout
import kotlinx.coroutines.launch

/**
 * Shows the chat room of the live [jumpId], titled with the live's title.
 */
class LivingDetailActivity : BaseActivity(R.layout.news_activity_living_detail) {

    @JvmField
    var jumpId: String? = null

    private val chatAdapter = ChatRoomAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = chatAdapter
        val state = findViewById<StateLayout>(R.id.state_layout)
        state.onRefresh { load(state) }
        load(state)
    }

    private fun load(state: StateLayout) = lifecycleScope.launch {
        // A thrown fetch becomes null and is treated like an unsuccessful answer.
        val answer = runCatching { TopicApi.service.liveChat(jumpId) }.getOrNull()
        val live = answer?.data
        when {
            answer?.isSuccess != true -> state.showError()
            live?.messages.isNullOrEmpty() -> state.showEmpty()
            else -> {
                // The title bar and the adapter get the title only on success; on error or empty,
                // both keep what they had.
                setTitleCompat(findViewById(R.id.title_bar), live?.title)
                chatAdapter.roomTitle = live?.title
                chatAdapter.setList(live?.messages)
                state.showContent()
            }
        }
    }
}
