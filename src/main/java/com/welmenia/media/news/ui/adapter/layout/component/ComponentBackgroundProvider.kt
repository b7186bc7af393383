/*
 * Binds one full-width background component: a looping banner of background images with a
 * rectangle indicator, and below it an optional wrapping grid of entries that call intro when
 * tapped. onViewAttachedToWindow makes the row span every column of a staggered grid. convert sets
 * the banner, the indicator offset, the entry grid and the click handler again on every bind. The
 * banner's tag keeps state across binds of the same recycled view and records which owner the
 * banner already observes.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getDimensionPixelSize
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsComponenBackgroundItemBinding
import com.welmenia.media.news.ui.adapter.layout.BackgroundEntryAdapter
import com.welmenia.media.news.ui.adapter.layout.BackgroundImageAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.transformer.DefaultTransformer
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

class ComponentBackgroundProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val owner: LifecycleOwner?
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * The as? cast succeeds only under a StaggeredGridLayoutManager. Under any other layout
     * manager it yields null and the params are left unchanged.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        (lp as? StaggeredGridLayoutManager.LayoutParams)?.let {
            it.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        // The binding is rebuilt from the existing item view on every bind, so every property
        // below must be set each time rather than once.
        val binding = NewsComponenBackgroundItemBinding.bind(helper.itemView)
        binding.banner.apply {
            setRatio(5f, 6f)
            setAdapter(BackgroundImageAdapter(item.propValue.backgroundList))
            setIndicator(RectangleIndicator(context))
            addPageTransformer(DefaultTransformer())
            // A recycled holder keeps its banner, which is bound to the owner's lifecycle once.
            if (tag != owner) {
                addBannerLifecycleObserver(owner)
                tag = owner
            }
            setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            setLoopTime(10000L)
        }

        // Only this uiStyle adds an 8 dp bottom margin to the root. The cast requires the root's
        // layout params to be MarginLayoutParams.
        if (MMKVTenantOwner.uiStyle == 2) {
            val parent = binding.root
            val cardLayoutParams = parent.layoutParams as ViewGroup.MarginLayoutParams
            cardLayoutParams.bottomMargin = dp2px(8f).toInt()
        }

        // A missing showEntry counts as false, which hides the entry grid and uses the smaller
        // dp40 indicator offset.
        val showEntry = item.propValue.showEntry ?: false

        // The indicator's bottom margin lifts it over the banner's lower edge. With entries it is
        // the entry-row height plus dp16, so a 60 px row and 16 px give 76 px. The right margin is
        // dp16 in both branches.
        if (showEntry) {
            // 会有入口的情况,y 方向的偏移距离
            val offsetY = context.getDimensionPixelSize(R.dimen.component_background_banner_entry_height) +
                    context.getDimensionPixelSize(R.dimen.dp16)
            binding.banner.setIndicatorMargins(
                IndicatorConfig.Margins(0, 0, context.getDimensionPixelSize(R.dimen.dp16), offsetY)
            )
        } else {
            // 没有入口的情况,y 方向的偏移距离
            val offsetY = context.getDimensionPixelSize(R.dimen.dp40)
            binding.banner.setIndicatorMargins(
                IndicatorConfig.Margins(0, 0, context.getDimensionPixelSize(R.dimen.dp16), offsetY)
            )
        }

        binding.recyclerView.visibility = if (showEntry) View.VISIBLE else View.GONE
        val showEntryName = item.propValue.showEntryName ?: false
        // A new FlexboxLayoutManager and adapter are made on every bind. Rows wrap, items are
        // spread with space between them, and each item is aligned to the top of its row.
        val flexboxLayoutManager =
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.SPACE_BETWEEN
                alignItems = AlignItems.FLEX_START
            }
        binding.recyclerView.layoutManager = flexboxLayoutManager
        val adapter = BackgroundEntryAdapter(item.propValue.dataList, showEntryName)
        binding.recyclerView.adapter = adapter
        // The listener reads from this bind's adapter by position, so a click always maps to the
        // dataList given in this bind. intro gets null for its first three arguments.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 点击入口跳转
                adapter.getItem(position).intro(null, null, null, context)
            }
        })
    }
}
