/*
 * Handles taps in the topic screens' lists. A tap on a child subject starts TopicActivity for that
 * subject, and a tap on a topic record rebuilds it as a content model and hands it to intro with
 * the adapter's topicId.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.ui.adapter.TopicChildrenAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.model.ComponentStyleModel

/** Opens the tapped child subject's topic page. */
class TopicChildrenItemClickListener(private val mAdapter: TopicChildrenAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The subject id travels under the "jumpId" extra key. A null subjectId is put as a null
        // extra.
        view.context.startActivity(
            Intent(view.context, TopicActivity::class.java).putExtra("jumpId", mAdapter.getItem(position).subjectId)
        )
    }
}

/** Opens the tapped record of the topic like any content item, the topic standing as its column. */
fun topicItemClickListener(mAdapter: TopicAdapter, fragment: Fragment) = OnItemClickListener { _, _, position ->
    mAdapter.getItem(position).run {
        // The fields go in by position, so their order must stay matched to DataModel's
        // constructor.
        ComponentStyleModel.DataModel(jumpId, title, jumpType, jumpContentType, jumpUrl, image)
            .intro(fragment.requireContext(), mAdapter.topicId, null)
    }
}
