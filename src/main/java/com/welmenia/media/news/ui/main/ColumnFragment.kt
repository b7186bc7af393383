/*
 * Shows a two-level column navigation. It asks ColumnViewModel for the columns of jumpId, then
 * builds one ChildrenColumnFragment per column inside a ViewPager that is bound to a DslTabLayout
 * of text or image tabs. Work starts in lazyInit rather than init, and the state layout switches
 * between content, empty and error as the view model's three LiveData streams emit. The
 * isImmersion flag picks the tab colours and background, and in that mode every tab change also
 * posts a ColumnTabEvent carrying that column's navBg.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentColumnBinding
import com.welmenia.media.news.model.ColumnTabEvent
import com.welmenia.media.news.ui.adapter.ColumnTabAdapter
import com.welmenia.media.news.viewmodels.ColumnViewModel
import com.welmenia.media.style.model.Column
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.GlideApp
import com.welmenia.media.utils.PathUtils
import com.tornerex.dsltablayout.DslTabLayout
import com.tornerex.dsltablayout.ViewPager1Delegate
import org.greenrobot.eventbus.EventBus

/**
 * 双层导航-新闻内容列表页
 */
class ColumnFragment : BaseLazyFragment(R.layout.news_fragment_column) {

    private val binding by viewBinding<NewsFragmentColumnBinding>()

    private val viewModel by viewModels<ColumnViewModel>()

    /**
     * Read on the first load and on every refresh, so a new value only takes effect on the next
     * request.
     */
    @JvmField
    var jumpId: String? = null

    @JvmField
    var isImmersion: Boolean = false

    override fun init() {

    }

    override fun lazyInit() {
        // Retrying from the state layout reloads with the same jumpId.
        binding.stateLayout.onRefresh {
            viewModel.getStaticColumns(jumpId)
        }
        viewModel.getStaticColumns(jumpId)
        // Each emission rebuilds the adapter and all tabs from scratch, so a refresh replaces the
        // previous pages.
        viewModel.columnTables.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()
            val columns = model.columns.orEmpty()
            // Keeps every other page alive; with 4 columns the limit is 3.
            binding.viewPager.offscreenPageLimit = columns.size - 1//设置viewPager缓存个数
            binding.viewPager.adapter =
                ColumnTabAdapter(
                    this,
                    columns.map { column -> ChildrenColumnFragment.create(column, isImmersion) })
            ViewPager1Delegate.install(binding.viewPager, binding.dslTabLayout)
            //获取默认activeIdx
            val defaultIndex = getDefaultIndex(model)
            // Tabs must exist before setCurrentItem, because the default index addresses a child
            // tab view.
            addAllColumnTabItem(binding.dslTabLayout, columns)
            binding.dslTabLayout.setCurrentItem(defaultIndex, true, true)
            binding.dslTabLayout.configTabLayoutConfig {
                if (isImmersion) {
                    setTabSelectColor(if (SkinTheme.isTopDark()) SkinTheme.colorPrimary() else toColorInt(R.color.app_def_main_color))
                    setTabDeselectColor(toColorInt(if (SkinTheme.isTopDark()) R.color.app_main_text_color_60 else R.color.color_white_90))
                    binding.dslTabLayout.tabIndicator.setIndicatorColor(if (SkinTheme.isTopDark()) SkinTheme.colorPrimary() else toColorInt(R.color.app_def_main_color))
                } else {
                    setTabSelectColor(SkinTheme.colorPrimary())
                    setTabDeselectColor(toColorInt(R.color.app_main_text_color_60))
                    binding.dslTabLayout.tabIndicator.setIndicatorColor(SkinTheme.colorPrimary())
                }
                // The event uses the first selected index, while the pager is moved to the last
                // one.
                setOnSelectIndexChange { fromIndex, selectIndexList, reselect, fromUser ->
                    val selectIndex = selectIndexList.first()
                    if (isImmersion) {
                        // Posted so the event is sent after this selection callback has finished.
                        binding.dslTabLayout.post {
                            sendSwitchTabEvent(columns, selectIndex)
                        }
                    }
                    binding.dslTabLayout.viewPagerDelegate
                        ?.onSetCurrentItem(fromIndex, selectIndexList.last(), reselect, fromUser)
                }
                setOnStyleItemView { itemView, i, selected ->
                    val column = columns.getOrNull(i)
                    // Icon columns load the active image when selected and the normal one
                    // otherwise; text columns skip this.
                    if (column?.isIconVisible == true) {
                        (onGetIcoStyleView(
                            itemView,
                            i
                        ) as? ImageView)?.let { iconStyleIv ->
                            val imgSrc = if (selected) {
                                column.activeTitleImg?.url
                            } else {
                                column.titleImg?.url
                            }
                            GlideApp.with(this@ColumnFragment).load(PathUtils.absolutePath(imgSrc))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                                    iconStyleIv
                                )
                        }
                    }
                    // Runs for every tab after any icon request, applying the select and deselect
                    // colours set above.
                    onUpdateItemStyle(itemView, i, selected)
                }
                setOnGetIcoStyleView { itemView, _ ->
                    itemView.findViewById<View>(R.id.iv_image) as? AppCompatImageView
                }
                setOnGetTextStyleView { itemView, _ ->
                    itemView.findViewById<View>(R.id.tv_title) as? AppCompatTextView
                }

            }
            if (isImmersion) {
                //沉浸式系统封面，默认透明背景，不显示分割线
                binding.tabLayoutRoot.setBackgroundResource(R.color.transparent)
                binding.divider.visibility = View.GONE
                // The selection listener was registered after setCurrentItem, so the starting
                // tab's event is sent here, posted to run after the layout has handled the default
                // selection.
                binding.dslTabLayout.post {
                    sendSwitchTabEvent(columns, binding.dslTabLayout.currentItemIndex)
                }
            } else {
                binding.tabLayoutRoot.setBackgroundResource(R.color.app_def_main_color)
                binding.divider.visibility = View.VISIBLE
            }

        }
        // Empty and error results only switch the state layout view.
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
    }

    fun sendSwitchTabEvent(columns: List<Column>?, index: Int) {
        // A null list or an index past the end posts an empty navBg together with the given index.
        EventBus.getDefault().post(ColumnTabEvent(columns?.getOrNull(index)?.navBg ?: "", index))
    }

    private fun addAllColumnTabItem(tabLayout: DslTabLayout, columns: List<Column>) {
        tabLayout.removeAllViews()
        // Tab views are inflated in column order, so tab i matches page i and columns[i].
        columns.forEach {
            val tabView = tabLayout.layoutInflater(R.layout.tablayout_text_image_item)
            val textStyleTv = tabView.findViewById<View>(R.id.tv_title) as? AppCompatTextView
            // Icon columns get no title text; setOnStyleItemView loads their image instead.
            if (!it.isIconVisible) {
                textStyleTv?.text = it.title
            }
            tabLayout.addView(tabView)
        }
    }

    /**
     * Falls back to 0 when columns is null or activeIdx is out of range. For example, activeIdx 5
     * with 3 columns gives 0, while activeIdx 2 gives 2.
     */
    private fun getDefaultIndex(tabModel: ComponentStyleModel.PropValueModel): Int {
        tabModel.columns?.let {
            return if (tabModel.activeIdx in 0 until it.size) {
                tabModel.activeIdx
            } else {
                0
            }
        }
        return 0
    }

    /**
     * Child fragments get the back press first; the result tells whether one of them consumed it.
     */
    override fun onBackClick(): Boolean {
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }
}
