/*
 * Shows a topic page whose header, tab strip and pager of list fragments are built from a
 * TopicPageModel passed in the arguments. init reads the model and creates one TopicListFragment
 * per child subject. It then connects those fragments to the sticky tab strip and pager.
 * Pull-to-refresh goes to the fragment on the current page, and that fragment's finish callback
 * ends the shared refresh. Scrolling the sticky layout fades in the top title.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicTabBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.stickyLayout.OnScrollListener
import com.welmenia.media.theme.SkinTheme

class TopicTabFragment : BaseFragment(R.layout.news_fragment_topic_tab) {

    companion object {
        /**
         * Stores the model under "model", the same key init reads back, so instances should come
         * from here rather than the bare constructor.
         */
        fun create(model: TopicPageModel): TopicTabFragment {
            return TopicTabFragment().apply {
                arguments = bundleOf("model" to model)
            }
        }
    }

    private val binding by viewBinding<NewsFragmentTopicTabBinding>()

    private var topicModel: TopicPageModel? = null

    private val fragments = arrayListOf<TopicListFragment>()

    override fun init() {
        ImmersionBar.with(this).run {
            navigationBarDarkIcon(true)
            applySystemFits(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }

        // With no arguments or no "model" entry this is null, which falls into the empty-state
        // branch below.
        topicModel = arguments?.getParcelable<TopicPageModel>("model")
        val list = topicModel?.childSubjectList
        // A null model, a null child list and an empty child list all show the empty view;
        // otherwise the state layout is hidden.
        if (list.isNullOrEmpty()) {
            binding.stateLayout.run {
                visibility = View.VISIBLE
                showEmpty()
            }
        } else {
            binding.stateLayout.run {
                visibility = View.GONE
                showContent()
            }
        }

        // Fragments are added in child-list order, so index N here matches tab N and pager page N.
        topicModel?.childSubjectList?.forEach {
            val topicListFragment = TopicListFragment.create(it.subjectId)
            // Every list fragment finishes the same refresh layout, so the spinner stops no matter
            // which page started the refresh.
            topicListFragment.finishAction {
                binding.refreshLayout.finishRefresh()
            }
            fragments.add(topicListFragment)
        }
        binding.run {
            topTitle.text = topicModel?.title
            tvTitle.text = topicModel?.title

            ivTop.loadImage(
                topicModel?.image,
                R.mipmap.pic_placeholder_16_9, R.mipmap.pic_subject_bg
            )
            back.onClick {
                requireActivity().finish()
            }

            share.throttleClick {

                shareContent(
                    requireContext(),
                    topicModel?.subjectId, 15,
                    ShareModel(
                        topicModel?.shareUrl,
                        topicModel?.shareTitle,
                        topicModel?.shareImageUrl,
                        topicModel?.shareDescription,
                    )
                ) { _, _ ->

                }

            }


            customSticky.setIndicatorColor(SkinTheme.colorPrimary())
            customSticky.setTextSelectColor(SkinTheme.colorPrimary())
            // Size minus one keeps every other page loaded: with 4 subjects the limit is 3.
            customBottomView.offscreenPageLimit =
                (topicModel?.childSubjectList?.size ?: 0) - 1
            customSticky.visibility =
                if (topicModel?.childSubjectList?.isEmpty() == true) View.GONE else View.VISIBLE
            // An empty subject list passes a single blank title instead of an empty array.
            customSticky.setViewPager(customBottomView,
                if (topicModel?.childSubjectList?.isEmpty() == true) arrayOf("") else topicModel?.childSubjectList?.map { it.title }?.toTypedArray(),
                requireActivity(),
                fragments
            )

            // Each tab title is cut to one line of at most 8 ems, ending in an ellipsis.
            topicModel?.childSubjectList?.forEachIndexed { index, _ ->
                customSticky.getTitleView(index).run {
                    maxLines = 1
                    maxEms = 8
                    ellipsize = TextUtils.TruncateAt.END
                }
            }

            refreshLayout.setOnRefreshListener {
                // getOrNull covers a current page with no fragment, such as when there are no
                // subjects; the refresh is then ended after 200 ms.
                val listFragment = fragments.getOrNull(customBottomView.currentItem)
                if (listFragment != null) {
                    listFragment.refreshList()
                } else {
                    runOnUIThread(200) {
                        refreshLayout.finishRefresh()
                    }
                }
            }
            stickyTab.setScrollListener(object : OnScrollListener {
                override fun onScroll(moveRatio: Float) {
                    // moveRatio becomes the alpha directly, so 0 hides the top title and 1 shows
                    // it fully.
                    topTitle.alpha = moveRatio
                }
            })
        }
    }

}
