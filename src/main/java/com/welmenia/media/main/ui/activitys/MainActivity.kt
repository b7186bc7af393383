/*
 * The launch screen runs a chain of view-model loads and builds a bottom tab strip from the
 * result. load shows the loading state and asks for configs; when those are done it asks for the
 * template list. Each templateData value then starts the tab request, and columnsLiveData delivers
 * the tabs. Empty and error results switch the state layout, and its refresh runs the chain again.
 * Selecting a tab records the index, marks the matching strip child as selected and swaps the
 * container to a fragment built from the tab's jump fields.
 */
package com.welmenia.media.main.ui.activitys

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import com.tornerex.wusheng.R
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.widget.StateLayout

/**
 * The launcher: loads the tenant's settings, then the templates, then the bottom tabs, and shows
 * the selected tab's content above a tab strip.
 */
class MainActivity : BaseActivity(R.layout.main_activity) {

    private val viewModel by viewModels<MainViewModel>()
    private val stateLayout by lazy { findViewById<StateLayout>(R.id.stateLayout) }
    private val tabStrip by lazy { findViewById<LinearLayout>(R.id.tabStrip) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each template result starts the tab request for that template.
        viewModel.templateData.observe(this) { viewModel.getStaticBottomTab(it) }
        viewModel.columnsLiveData.observe(this) { showTabs(it) }
        viewModel.emptyLiveData.observe(this) { stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { stateLayout.showError() }
        // A refresh repeats only load, not the user-info and protocol requests below.
        stateLayout.onRefresh { load() }
        load()
        // Requested once per creation, separately from the tab chain.
        viewModel.getUserInfo()
        viewModel.getUpdateProtocol()
    }

    private fun load() {
        stateLayout.showLoading()
        viewModel.loadConfigs { viewModel.getTemplateList() }
    }

    private fun showTabs(tabs: List<BottomTabModel>) {
        stateLayout.showContent()
        // From now on a stored template is honoured.
        MMKVAppSettings.isInitialInstall = false
        // Selected views use the skin's primary colour and all others are gray; state lists match
        // in order, so the empty state set must come last.
        val colors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(SkinTheme.colorPrimary(), Color.GRAY))
        // Cleared first so that a refresh does not append a second set of tabs.
        tabStrip.removeAllViews()
        tabs.forEachIndexed { index, tab ->
            tabStrip.addView(TextView(this).apply {
                text = tab.title
                gravity = Gravity.CENTER
                setTextColor(colors)
                setOnClickListener { select(tabs, index) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        // Starts on the index that NavigationIndexHelper holds.
        select(tabs, NavigationIndexHelper.selected)
    }

    private fun select(tabs: List<BottomTabModel>, index: Int) {
        NavigationIndexHelper.addSelected(index)
        // Only the child at index becomes selected, which picks its colour from the state list.
        tabStrip.children.forEachIndexed { i, view -> view.isSelected = i == index }
        val tab = tabs[index]
        val fragment = generateTypeFragment(tab.jumpContentType, tab.jumpId, tab.jumpUrl, tab.title)
        // replace removes the previous tab's fragment from the container; commit runs the
        // transaction later, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
