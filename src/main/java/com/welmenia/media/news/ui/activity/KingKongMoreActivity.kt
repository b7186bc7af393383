/*
 * Fetches a column's components, keeps only the king-kong site ones, and shows all their entries
 * in one grid. Tapping an entry opens it through intro with this column's id and name. The column
 * count comes from styleType and is shared by the layout manager and the adapter, which sizes its
 * icons by it. Loading runs again whenever the state layout's refresh is used.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.news.R
import com.welmenia.media.news.api.NewsApi
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.widget.StateLayout
import com.welmenia.media.widget.toolbar.TitleBar
import kotlinx.coroutines.launch

/**
 * Every king-kong entry of a column, [styleType] to a row, under [mTitle].
 */
class KingKongMoreActivity : BaseActivity(R.layout.news_activity_king_kong_more) {

    @JvmField
    var columnId: String? = null

    @JvmField
    var columnName: String? = null

    @JvmField
    var styleType: String? = null

    @JvmField
    var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        showTitleBarLightCompat(titleBar)
        setTitleCompat(titleBar, mTitle)
        // Example: styleType "4" gives 4 columns; null, "abc", "0" and "-2" all fall back to 3.
        val columns = styleType?.toIntOrNull()?.takeIf { it > 0 } ?: 3
        // Titles are shown, and a null title position keeps each icon above its title.
        val adapter = VerticalKingKongAdapter(columns, true, null)
        adapter.setOnItemClickListener { _, view, position -> adapter.getItem(position).intro(view.context, columnId, columnName) }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(context, columns)
            this.adapter = adapter
        }
        val stateLayout = findViewById<StateLayout>(R.id.state_layout)
        stateLayout.onRefresh { load(adapter) }
        // Only this first load shows loading from here.
        stateLayout.showLoading()
        load(adapter)
    }

    private fun load(adapter: VerticalKingKongAdapter) = lifecycleScope.launch {
        val stateLayout = findViewById<StateLayout>(R.id.state_layout)
        // A thrown call becomes null and leads to showError.
        val model = runCatching { NewsApi.service.getComponents(columnId) }.getOrNull()
        // Example: components typed "component_king_kong_site" and "component_king_kong_site_2"
        // both pass the prefix test, and their entries are joined in component order. A null type
        // or null dataList adds nothing.
        val entries = model?.data.orEmpty()
            .filter { it.itemViewType?.startsWith("component_king_kong_site") == true }
            .flatMap { it.propValue.dataList.orEmpty() }
        when {
            // Success is checked before emptiness, so an unsuccessful answer shows the error state
            // even when it carries data.
            model?.isSuccess != true -> stateLayout.showError()
            entries.isEmpty() -> stateLayout.showEmpty()
            else -> {
                adapter.setList(entries)
                stateLayout.showContent()
            }
        }
    }
}
