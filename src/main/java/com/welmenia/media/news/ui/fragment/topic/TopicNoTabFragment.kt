/*
 * Shows a topic page without tabs: a header, a title and a paged list of records, with
 * pull-to-refresh and load-more. init reads the TopicPageModel from the "model" argument and uses
 * its subjectStyle to pick one of three header layouts: 1, 3, or any other value. It then observes
 * TopicViewModel. A first page sets titles, the header image, share buttons and replaces the list,
 * while later pages are appended. coordinateEvent sets the scroll behaviour for each style, and
 * the create factory is how the required argument gets supplied.
 */
package com.welmenia.media.news.ui.fragment.topic

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getStatusTitleBarHeight
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imageloader.loadRoundedImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicNoTabBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.utils.RefreshLayoutMediator

class TopicNoTabFragment : BaseFragment(R.layout.news_fragment_topic_no_tab) {

    private val binding: NewsFragmentTopicNoTabBinding by viewBinding()
    private val viewModel: TopicViewModel by viewModels()
    /**
     * Assigned in init before the result observer is registered, so every result callback finds it
     * set.
     */
    private lateinit var mAdapter: TopicAdapter
    /**
     * Comes from the "model" argument; it supplies the subject id, the style and every share
     * field.
     */
    var topicModel: TopicPageModel? = null


    override fun init() {
        // The key must match the one written by create.
        topicModel = arguments?.getParcelable("model")
        // A missing argument or a null subjectStyle throws a NullPointerException here, before any
        // view is wired.
        initView(topicModel?.subjectStyle!!)
        binding.toolbar.setSystemPadding()
        // Both back controls finish the activity; styles other than 1 start with ivBack, and style
        // 1 switches between the two while stretching.
        binding.flBack.onClick {
            requireActivity().finish()
        }
        binding.ivBack.onClick {
            requireActivity().finish()
        }
        binding.refreshLayout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        mAdapter = TopicAdapter(topicId = topicModel?.subjectId)
        binding.recyclerView.adapter = mAdapter

        // The id is set before the state layout's refresh callback is registered, so the view
        // model already has it when refresh runs.
        viewModel.subjectId = topicModel?.subjectId
        binding.stateLayout.firstAndRetry { viewModel.refresh() }
        // Empty and error results both set the same back and share icon resources that styles
        // other than 1 start with, whatever style the page uses.
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
            showTitleBarTransparentCompat(null, true)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)

        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
            showTitleBarTransparentCompat(null, true)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
        }

        // Ends both the refresh and load-more indicators, since the same signal follows either
        // request.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Only a true value closes load-more; false leaves the footer as it is.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            val page = it.contentPageList
            // A null page or null current counts as page 1. For example, current 2 skips to the
            // append branch.
            if ((page?.current ?: 1) == 1) {
                binding.titleView.text = it.title
                binding.titleView2.text = it.title
                binding.titleBarView.text = it.title
                // Uses the style from the argument, not from the result, so the header layout
                // chosen in initView stays consistent.
                setTopMargin(topicModel?.subjectStyle!!)
                if (!it.image.isNullOrEmpty()) {
                    // Only a result with subjectStyle 2 gets a rounded header, with 4dp corners;
                    // any other value loads it square.
                    if (it.subjectStyle == 2) {
                        binding.ivHeader.loadRoundedImage(
                            it.image,
                            R.mipmap.pic_placeholder_16_9,
                            R.mipmap.pic_placeholder_16_9,
                            radius = SizeUtils.dp2px(4f).toFloat()
                        )
                    } else {
                        binding.ivHeader.loadImage(
                            it.image,
                            R.mipmap.pic_placeholder_16_9,
                            R.mipmap.pic_placeholder_16_9
                        )
                    }
                } else {
                    binding.ivHeader.loadImage(R.mipmap.pic_subject_bg)
                }
                // Share listeners are set again on each first page, and throttleClick limits
                // repeated taps.
                binding.flShare.throttleClick {
                    share()
                }
                binding.ivShare.throttleClick {
                    share()
                }

                // A copy is made so the child-subject record can be inserted without changing the
                // page's own list.
                val records = page?.records?.toMutableList() ?: mutableListOf()

                // child subjects are shown as the first item of the list
                if (!it.childSubjectList.isNullOrEmpty()) {
                    // Index 0 places the child subjects ahead of the page's records.
                    records.add(0, TopicPageModel.Record(childSubjectList = it.childSubjectList))
                }
                // setList replaces the whole list on a first page, while addData below appends
                // later pages.
                mAdapter.setList(records)

            } else {
                val records = page?.records?.toMutableList() ?: mutableListOf()
                mAdapter.addData(records)
            }
        }

        mAdapter.setOnItemClickListener(
            topicItemClickListener(
                mAdapter = mAdapter, fragment = this
            )
        )
    }

    /**
     * Shares the subject using the share fields from the argument model; the result callback
     * ignores both of its values.
     */
    private fun share() {
        shareContent(
            requireActivity(), topicModel?.subjectId, 15, ShareModel(
                topicModel?.shareUrl,
                topicModel?.shareTitle,
                topicModel?.shareImageUrl,
                topicModel?.shareDescription
            )
        ) { _, _ -> }
    }


    /**
     * Style 1 uses a full-width header with framed buttons, style 3 has no header and a white
     * toolbar, and any other style shows an inset header under plain icons.
     */
    private fun initView(type: Int) {
        when (type) {
            1 -> {
                showTitleBarTransparentCompat()
                coordinateEvent(type)
                binding.ivShare.visibility = View.GONE
                binding.ivBack.visibility = View.GONE

                binding.flShare.visibility = View.VISIBLE
                binding.flBack.visibility = View.VISIBLE

                binding.ivHeader.visibility = View.VISIBLE
                binding.collapse.visibility = View.VISIBLE
                binding.titleBarView.visibility = View.VISIBLE
                binding.titleLayout.visibility = View.GONE
                binding.topicPageTitleLayout.visibility = View.VISIBLE
            }
            3 -> {
                showTitleBarLightCompat(null)
                binding.toolbar.setBackgroundColor(Color.WHITE)
                binding.buttonBarLayout.alpha = 0f
                binding.ivShare.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE


                binding.flShare.visibility = View.GONE
                binding.flBack.visibility = View.GONE

                binding.ivHeader.visibility = View.GONE
                binding.collapse.visibility = View.VISIBLE
                binding.titleLayout.visibility = View.VISIBLE
                binding.topicPageTitleLayout.visibility = View.GONE

                binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
                binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)

                // With no header, the collapsing content starts right below the status and title
                // bars.
                binding.collapse.layoutParams = (binding.collapse.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = getStatusTitleBarHeight()
                }
                coordinateEvent(type)
            }
            else -> {
                showTitleBarLightCompat(null)
                binding.ivShare.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE

                binding.flShare.visibility = View.GONE
                binding.flBack.visibility = View.GONE

                binding.ivHeader.visibility = View.VISIBLE
                binding.collapse.visibility = View.VISIBLE
                binding.titleLayout.visibility = View.VISIBLE
                binding.topicPageTitleLayout.visibility = View.GONE

                binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
                binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
                coordinateEvent(type)
            }
        }
    }


    /**
     * Posting waits for layout so that collapse has a measured height. For example, a width of
     * 1080 gives 1080*9/16 = 607, and a height of 200 gives a margin of 407, so the bottom of
     * collapse lines up with the bottom of the header.
     */
    private fun setTopMargin(type: Int) {
        if (type == 1) {
            binding.collapse.post {
                binding.collapse.layoutParams = (binding.collapse.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = ScreenUtils.getScreenWidth() * 9 / 16 - binding.collapse.height
                }
            }
        }
    }

    private fun coordinateEvent(type: Int) {
        when (type) {
            1 -> {
                // the header image keeps a 16:9 ratio of the screen width
                binding.collapse.layoutParams = (binding.collapse.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The initial margin equals the header height, for example 607 for a 1080 px
                    // wide screen; setTopMargin later subtracts collapse's height.
                    topMargin = ScreenUtils.getScreenWidth() * 9 / 16
                }
                // The callback switches between the plain icons and the framed buttons, so exactly
                // one pair is visible at any time.
                RefreshLayoutMediator(binding.refreshLayout, binding.scrollView, binding.ivHeader, binding.toolbar, binding.buttonBarLayout).topicStretching(
                    true
                ) { isStretching ->
                    if (isStretching) {
                        showTitleBarTransparentCompat(null, true)
                        binding.ivBack.visibility = View.VISIBLE
                        binding.ivShare.visibility = View.VISIBLE

                        binding.flShare.visibility = View.INVISIBLE
                        binding.flBack.visibility = View.INVISIBLE
                    } else {
                        showTitleBarTransparentCompat()
                        binding.ivBack.visibility = View.INVISIBLE
                        binding.ivShare.visibility = View.INVISIBLE

                        binding.flShare.visibility = View.VISIBLE
                        binding.flBack.visibility = View.VISIBLE
                    }
                }
                // The toolbar starts transparent with the title bar hidden, leaving the header
                // image uncovered.
                binding.buttonBarLayout.alpha = 0f
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
            }

            3 -> {
                binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY > 60) {
                        binding.buttonBarLayout.animate().alpha(1f).duration = 400
                    } else {
                        binding.buttonBarLayout.animate().alpha(0f).duration = 400
                    }
                })
            }
            else -> {
                // The header is inset by 16dp on each side and sits below the status and title
                // bars.
                binding.ivHeader.layoutParams = (binding.ivHeader.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 16f.dp2px().toInt()
                    marginEnd = 16f.dp2px().toInt()
                    topMargin = getStatusTitleBarHeight()
                }

                binding.ivHeader.layoutParams = binding.ivHeader.layoutParams.apply {
                    // The 32dp of total inset is removed before applying 16:9. For example, 1080
                    // px at density 3 gives (1080 - 96) * 9 / 16 = 553.
                    height = (ScreenUtils.getScreenWidth() - 32f.dp2px().toInt()) * 9 / 16
                }
                binding.ivHeader.drawableBackground(cornersRadius = CornersRadius(4f))
                binding.collapse.layoutParams = (binding.collapse.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Collapse starts below the inset header, at the header height plus the bar
                    // height.
                    topMargin = (ScreenUtils.getScreenWidth() - 32f.dp2px().toInt()) * 9 / 16 + getStatusTitleBarHeight()
                }

                // Stretching is off for this style, so the callback has nothing to switch.
                RefreshLayoutMediator(binding.refreshLayout, binding.scrollView, binding.ivHeader, binding.toolbar, binding.buttonBarLayout).topicStretching(
                    isStretching = false
                ) { }
                binding.buttonBarLayout.alpha = 0f
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    companion object {
        /**
         * Wraps the model under the "model" key that init reads; a fragment created any other way
         * fails in init.
         */
        fun create(model: TopicPageModel): TopicNoTabFragment {
            val f = TopicNoTabFragment()
            f.arguments = bundleOf("model" to model)
            return f
        }
    }

}
