/*
 * Shows one Column lazily, choosing between two layouts by whether it has children. Arguments come
 * from create and are read in lazyInit, which runs after init. A column with no children gets a
 * single content fragment in the container. A column with children hides the container and
 * inflates a view stub holding a tab strip over a view pager, with one fragment per child. Back
 * presses go to the child fragments first.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnBinding
import com.welmenia.media.news.databinding.NewsFragmentChildrenColumnViewstubBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.model.Column
import com.welmenia.media.theme.SkinTheme

class ChildrenColumnFragment : BaseLazyFragment(R.layout.news_fragment_children_column) {

    companion object {
        private const val KEY_COLUMN = "column"
        private const val KEY_IMMERSION = "immersion"

        /**
         * Passing the column and flag through the arguments bundle lets the framework restore them
         * when it recreates the fragment.
         */
        fun create(
            column: Column,
            isImmersion: Boolean
        ) = ChildrenColumnFragment()
            .apply {
                arguments = bundleOf(
                    KEY_COLUMN to column,
                    KEY_IMMERSION to isImmersion
                )
            }
    }

    private val binding: NewsFragmentChildrenColumnBinding by viewBinding()

    private var mChildrenColumnView: View? = null

    override fun init() {}

    override fun lazyInit() {
        // Null arguments or a missing column both lead to the empty state.
        val column = arguments?.getParcelable<Column>(KEY_COLUMN)
        // This defaults to false both when arguments are null and when the key is absent.
        val isImmersion = arguments?.getBoolean(KEY_IMMERSION) ?: false
        if (column != null) {
            binding.stateLayout.showContent()
            val children = column.children
            if (children.isNullOrEmpty()) {
                // The replace targets the container, so the column's own jump data picks the
                // single fragment that fills the screen.
                FragmentUtils.replace(
                    childFragmentManager,
                    generateTypeFragment(
                        column.jumpContentType,
                        column.jumpId,
                        column.jumpUrl,
                        column.title,
                        isImmersion
                    ),
                    R.id.container
                )
            } else {
                binding.container.isVisible = false
                // The stub is inflated only once and the inflated view is cached, so later calls
                // reuse that view instead of inflating again.
                if (mChildrenColumnView == null) {
                    mChildrenColumnView = binding.viewStub.inflate()
                }
                mChildrenColumnView?.isVisible = true

                mChildrenColumnView?.apply {
                    NewsFragmentChildrenColumnViewstubBinding.bind(this).apply {
                        // The limit equals the child count, so every page stays alive. For
                        // example, 4 children give a limit of 4.
                        viewPager.offscreenPageLimit = column.children?.size ?: -1
                        // Titles and fragments are mapped from the same list in the same order, so
                        // tab i matches page i.
                        tabLayout.setViewPager(viewPager, column.children?.map { it.title }
                            ?.toTypedArray() ?: emptyArray(),
                            this@ChildrenColumnFragment,
                            column.children?.map {
                                generateTypeFragment(
                                    it.jumpContentType,
                                    it.jumpId,
                                    it.jumpUrl,
                                    it.title,
                                    isImmersion
                                )
                            } ?: emptyList())
                        // Immersive mode makes the tab strip transparent and picks its colours by
                        // whether the top of the theme is dark: primary tints on dark, white tints
                        // otherwise.
                        if (isImmersion) {
                            tabLayoutRoot.setBackgroundResource(R.color.transparent)
                            tabLayout.setIndicatorColor(if (SkinTheme.isTopDark()) SkinTheme.colorPrimary()
                                .applyAlpha(0.08f) else R.color.color_white_8.toColorInt())
                            tabLayout.setTextSelectColor(if (SkinTheme.isTopDark()) SkinTheme.colorPrimary() else R.color.app_def_main_color.toColorInt())
                            tabLayout.setTextUnselectColor(if (SkinTheme.isTopDark()) R.color.app_main_text_color_60.toColorInt() else R.color.color_white_60.toColorInt())
                        } else {
                            // Non-immersive mode uses a solid background and always uses
                            // primary-based colours.
                            tabLayoutRoot.setBackgroundResource(R.color.app_def_main_color)
                            tabLayout.setIndicatorColor(SkinTheme.colorPrimary()
                                .applyAlpha(0.08f))
                            tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
                            tabLayout.setTextUnselectColor(R.color.app_main_text_color_60.toColorInt())
                        }
                    }
                }
            }
        } else {
            binding.stateLayout.showEmpty()
        }
    }

    override fun onBackClick(): Boolean {
        // Returns whether a child fragment handled the back press.
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }

}
