/*
 * Binds a carousel banner component and builds a new Banner view inside a root container on every
 * bind, tied to the owner's lifecycle. convert first clears the previous Banner and the observer
 * kept in the root's tag. It then sets a centred rectangle indicator and rounded corners, gives
 * the banner a BannerImageAdapter with the column id and name, and picks a page effect from
 * styleType. drawableBackground sets the root colour and the banner margins from
 * MMKVTenantOwner.uiStyle and the gallery flag. The observer registered at the end of convert is
 * the one the next bind removes, so the root's tag must stay reserved for it.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.ui.adapter.layout.BannerImageAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppBannerItemBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.transformer.CubeOutTransformer
import com.welmenia.media.widget.transformer.DefaultTransformer
import com.welmenia.media.widget.transformer.ZoomOutSlideTransformer
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerLifecycleObserverAdapter

class ComponentBannerProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * Makes the banner span the full width when the list uses a staggered grid. Any other layout
     * params are left alone.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        (lp as? StaggeredGridLayoutManager.LayoutParams)?.let {
            it.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppBannerItemBinding.bind(helper.itemView)
        // The old Banner and its lifecycle observer are removed before a new one is added, so a
        // recycled holder never stacks several banners.
        (binding.bannerRoot.tag as? LifecycleObserver)?.let { owner.lifecycle.removeObserver(it) }
        binding.bannerRoot.removeAllViews()
        // The Banner is created in code, so its layout params come from bannerRoot.addView.
        // drawableBackground later casts them to LinearLayout.LayoutParams, which only works if
        // bannerRoot is a LinearLayout.
        val banner = Banner<Any, BannerAdapter<Any, *>>(context)
        binding.bannerRoot.addView(banner)
        banner.setIndicator(RectangleIndicator(banner.context))
        // The selected indicator is 12 dp wide and the others 4 dp, all 2 dp tall, so the current
        // page shows as a longer bar in the selected colour.
        banner.indicator.indicatorConfig.run {
            gravity = IndicatorConfig.Direction.CENTER
            height = dp2px(2f).toInt()
            normalColor = R.color.color_tiktok_text_color.toColorInt()
            normalWidth = dp2px(4f).toInt()
            selectedColor = R.color.white.toColorInt()
            selectedWidth = dp2px(12f).toInt()
        }
        banner.setBannerRound(dp2px(4f))
        // A null dataList becomes an empty list, so the adapter always receives a list. The
        // gallery branch below uses the same fallback when it counts items.
        val adapter =
            BannerImageAdapter(
                item.propValue.showItemTitle, item.propValue.dataList ?: listOf(), columnId,
                columnName, item.propValue.imgRatio
            )

        banner.setAdapter(adapter)

        // A styleType that is null or not a whole number, such as "abc", makes toIntOrNull return
        // null. That value falls to the else branch and gets the default transformer.
        when (item.propValue.styleType?.toIntOrNull()) {
            //画廊效果
            2 -> {
                val bannerList = item.propValue.dataList ?: listOf()
                // The gallery effect is applied only with two or more items. A single item gets
                // the default transformer and the normal side margins instead.
                if (bannerList.size > 1) {
                    banner.setBannerGalleryEffect(
                        14,
                        4
                    )
                    drawableBackground(
                        binding.bannerRoot,
                        banner,
                        true
                    )
                } else {
                    banner.setPageTransformer(DefaultTransformer())
                    drawableBackground(
                        binding.bannerRoot,
                        banner,
                        false
                    )
                }
            }
            //缩放
            3 -> {
                banner.setPageTransformer(ZoomOutSlideTransformer())
                drawableBackground(
                    binding.bannerRoot,
                    banner,
                    false
                )
            }
            //方块
            4 -> {
                banner.setPageTransformer(CubeOutTransformer())
                drawableBackground(
                    binding.bannerRoot,
                    banner,
                    false
                )
            }
            else -> {
                banner.setPageTransformer(DefaultTransformer())
                drawableBackground(
                    binding.bannerRoot,
                    banner,
                    false
                )
            }
        }
        // Binds the banner to the owner's lifecycle after the adapter and transformer are set; the
        // root keeps the observer for the next bind.
        binding.bannerRoot.tag = BannerLifecycleObserverAdapter(owner, banner).also { owner.lifecycle.addObserver(it) }
    }

    // 按界面风格设置背景色与 Banner 边距
    private fun drawableBackground(root: View, banner: Banner<*, *>, isGallery: Boolean) {
        // Both branches rewrite every margin and both sizes, so a banner never keeps values from
        // another style. In uiStyle 2 the root is transparent, the sides are 8 dp and the top is
        // 0. Otherwise the root is white, the sides are 16 dp and the top is 8 dp. Gallery mode
        // sets the side margins to 0 in both branches.
        if (MMKVTenantOwner.uiStyle == 2) {
            root.setBackgroundColor(Color.TRANSPARENT)
            (banner.layoutParams as LinearLayout.LayoutParams).apply {
                leftMargin = if (isGallery) 0 else dp2px(8f).toInt()
                rightMargin = if (isGallery) 0 else dp2px(8f).toInt()
                topMargin = dp2px(0f).toInt()
                bottomMargin = dp2px(8f).toInt()
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Setting the edited params back on the view makes it apply the new margins and
                // sizes.
                banner.layoutParams = this
            }
        } else {
            root.setBackgroundColor(R.color.white.toColorInt())
            (banner.layoutParams as LinearLayout.LayoutParams).apply {
                leftMargin = if (isGallery) 0 else dp2px(16f).toInt()
                rightMargin = if (isGallery) 0 else dp2px(16f).toInt()
                topMargin = dp2px(8f).toInt()
                bottomMargin = dp2px(8f).toInt()
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                banner.layoutParams = this
            }
        }
    }
}
