/*
 * Shows a topic page with a header image and title, a two-column grid of child topics, a share
 * button and pull-to-refresh. A page model arrives through the fragment arguments and is drawn at
 * once by setData. The view model gets its subjectId, and later models from its result replace
 * topicModel and redraw the same views. The view model's empty, error and refresh-complete signals
 * drive the state and refresh layouts. A scroll listener fades in the top title, using the header
 * height measured after layout.
 */
package com.welmenia.media.news.ui.fragment.topic

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicChildrenBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildrenAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.widget.decoration.ExpectDecoration

class TopicChildrenFragment : BaseFragment(R.layout.news_fragment_topic_children) {

    private val binding: NewsFragmentTopicChildrenBinding by viewBinding()
    private val viewModel: TopicViewModel by viewModels()
    private var topicModel: TopicPageModel? = null
    /**
     * Header height in pixels, used as the divisor for the title fade; it stays 0 until the
     * delayed post below has run.
     */
    private var topHeight = 0F

    private val mAdapter: TopicChildrenAdapter by lazy { TopicChildrenAdapter() }

    override fun init() {
        ImmersionBar.with(this).run {
            navigationBarDarkIcon(true)
            applySystemFits(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
        }.init()

        topicModel = arguments?.getParcelable("model")

        viewModel.subjectId = topicModel?.subjectId
        binding.back.onClick {
            requireActivity().finish()
        }
        binding.share.throttleClick {
            // Every share field is read from topicModel at click time, so it is null when no model
            // was passed in and reflects the latest loaded model otherwise.
            requireContext().shareContent(topicModel?.subjectId, 15, ShareModel(
                topicModel?.shareUrl,
                topicModel?.shareTitle,
                topicModel?.shareImageUrl,
                topicModel?.shareDescription,
            )) { _, _ ->

            }
        }

        binding.customBottomView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.customBottomView.adapter = mAdapter
        binding.customBottomView.divider {
            orientation = ExpectDecoration.DividerOrientation.GRID
            setDivider(7, true)
        }
        mAdapter.setOnItemClickListener(TopicChildrenItemClickListener(mAdapter))

        // Header height is only known after layout
        binding.customTopView.postDelayed({
            topHeight = binding.customTopView.measuredHeight.toFloat()
        }, 50)
        // Fade in the top title as the header scrolls away
        binding.scroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, y: Int, _: Int, _: Int ->
            var alpha = y / topHeight
            if (alpha > 1) {
                alpha = 1f
            }
            if (alpha < 0) {
                alpha = 0f
            }
            binding.topTitle.alpha = alpha
        }
        setData()

        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        // The loaded model replaces the one from arguments, so the header, the grid and later
        // shares all use it.
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            topicModel = it
            setData()
        }
        // Ends both the refresh and the load-more indicators, since either may be running when
        // loading finishes.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Redraws every view from topicModel alone; it runs once for the argument model and again for
     * each result, and passes nulls through when no model is set.
     */
    private fun setData() {
        binding.topTitle.text = topicModel?.title
        binding.tvTitle.text = topicModel?.title
        binding.ivTop.loadImage(topicModel?.image
            , drawablePlaceholderResId = R.mipmap.pic_placeholder_16_9
            , drawableErrorResId = R.mipmap.pic_subject_bg)
        mAdapter.setList(topicModel?.childSubjectList)

    }

    companion object {
        /**
         * Stores the model under the "model" key, which init reads back with getParcelable.
         */
        fun create(model: TopicPageModel): TopicChildrenFragment = TopicChildrenFragment()
            .apply {
                arguments = bundleOf("model" to model)
            }
    }
}
