/*
 * Renders a mixed feed of ComponentStyleModel items by matching a string type on each item to one
 * of many registered item providers. The constructor registers each provider under a numeric view
 * type, usually with a layout. Most providers also get the column id and name. Some get a
 * lifecycle owner or lifecycle, taken from the fragment when there is one and from the activity
 * otherwise. When binding, getItemType turns an item's itemViewType string into one of those
 * numbers, and the library routes the row to the provider registered under it.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.layout.component.ComponentBackgroundProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentBannerProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentCommonProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongHorizontalProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongVerticalProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMediaProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentOfficialProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentWaistSealProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyPieChartProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyTabProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemBarVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemFooterProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemGridVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeaderProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeadlinesProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHotTopicProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftImageRightTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftTextRightImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLiveCommonProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemMultigraphTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoTopTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemReportProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemStaggeredVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextInsideImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopImageBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopTextBottomImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopicProvider
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * fragment may be null, and then providers that need a lifecycle owner or lifecycle use the
 * activity's instead. onApplyTabClick goes only to the apply tab provider.
 */
class CommonStyleAdapter(
    activity: FragmentActivity,
    fragment: Fragment?,
    columnId: String?,
    columnName: String?,
    onApplyTabClick: ((Int) -> Unit)? = null
) : BaseProviderMultiAdapter<ComponentStyleModel>() {

    companion object {
        /**
         * Fallback type for any itemViewType string that getItemType does not list. It is
         * negative, so it cannot collide with the positive types registered below.
         */
        const val NO_VIEW_TYPE = -1
    }

    /**
     * The providers that get fragment?.viewLifecycleOwner read it during construction. Fragment
     * throws when its view does not exist, so an adapter built for a fragment must be created
     * while that view is alive.
     */
    init {
        // This provider draws app_unknown_item, so a component type the mapping does not know
        // still has a provider for its row.
        addItemProvider(ComponentCommonProvider(NO_VIEW_TYPE, R.layout.app_unknown_item))

        // app_banner_item
        addItemProvider(ComponentBannerProvider(1,
            R.layout.app_banner_item,
            fragment?.viewLifecycleOwner ?: activity,
            columnId,
            columnName))

        addItemProvider(ComponentKingKongHorizontalProvider(3010,
            R.layout.app_common_item_8,
            columnId,
            columnName))
        addItemProvider(ComponentKingKongVerticalProvider(3011,
            R.layout.app_common_item_8_vertical,
            columnId,
            columnName))

        // app_common_item_3
        addItemProvider(ComponentMarqueeProvider(8,
            R.layout.app_common_item_3,
            columnId,
            columnName))

        // app_common_item_12
        addItemProvider(ComponentOfficialProvider(11,
            R.layout.app_common_item_12,
            columnId,
            columnName))

        // app_common_item_14
        addItemProvider(ComponentMediaProvider(12,
            R.layout.app_common_item_14,
            fragment?.viewLifecycleOwner ?: activity,
            columnId,
            columnName))


        // Header and footer take 2000 and 2002. The hot topic provider below takes 2001, so a new
        // type must avoid every number already used here.
        addItemProvider(ItemHeaderProvider(2000,
            R.layout.app_common_item_header,
            columnId,
            columnName))
        addItemProvider(ItemFooterProvider(2002,
            R.layout.app_common_item_footer,
            columnId,
            columnName))

        // The numbers do not follow the component names in order. component_list_item_2 maps to
        // 112 and lands here with app_common_item_1, while component_list_item_1 maps to 111 and
        // uses the provider below.
        addItemProvider(ItemLeftTextRightImageProvider(112,
            R.layout.app_common_item_1,
            columnId,
            columnName))
        addItemProvider(ItemLeftImageRightTextProvider(111,
            R.layout.app_common_item_2,
            columnId,
            columnName))
        addItemProvider(ItemTopImageBottomTextProvider(114,
            R.layout.app_common_item_5,
            columnId,
            columnName))
        addItemProvider(ItemTopTextBottomImageProvider(113,
            R.layout.app_common_item_10,
            columnId,
            columnName))
        // 117 comes from component_list_item_7. No component_list_item_6 is mapped, so such an
        // item gets NO_VIEW_TYPE and the unknown layout.
        addItemProvider(ItemTextProvider(117,
            R.layout.app_common_item_1_other2,
            columnId,
            columnName))
        addItemProvider(ItemMultigraphTextProvider(115,
            R.layout.app_common_item_4,
            columnId,
            columnName))
        addItemProvider(ItemTopicProvider(118, R.layout.app_common_item_11, columnId, columnName))
        addItemProvider(ItemNewsVideoProvider(119,
            R.layout.list_video_item_not_play,
            columnId,
            columnName))
        // Like the banner, media and bar video providers, headlines gets the fragment's view
        // lifecycle owner when a fragment exists, and the activity otherwise.
        addItemProvider(ItemHeadlinesProvider(120,
            R.layout.app_common_headlines_item,
            fragment?.viewLifecycleOwner ?: activity,
            columnId,
            columnName))
        addItemProvider(ItemLiveCommonProvider(5,
            R.layout.app_common_item_6,
            columnId,
            columnName))
        addItemProvider(ItemBarVideoProvider(1001,
            R.layout.list_video_item_normal,
            fragment?.viewLifecycleOwner ?: activity,
            columnId,
            columnName))
        // The video layouts take 1000 to 1002 from component_video_1 to component_video_3. Only
        // 1001, registered just above, gets a lifecycle owner.
        addItemProvider(ItemGridVideoProvider(1000,
            R.layout.item_video_rectangle,
            columnId,
            columnName))
        addItemProvider(ItemStaggeredVideoProvider(1002,
            R.layout.item_video_stagger,
            columnId,
            columnName))
        addItemProvider(ComponentWaistSealProvider(14,
            R.layout.app_common_item_21,
            columnId,
            columnName))
        addItemProvider(ItemTextInsideImageProvider(121,
            R.layout.app_common_item_22,
            columnId,
            columnName))
        addItemProvider(ItemNewsVideoTopTextProvider(122,
            R.layout.list_video_item_top_text,
            columnId,
            columnName))
        addItemProvider(ItemNewsVideoBottomTextProvider(123,
            R.layout.list_video_item_bottom_text,
            columnId,
            columnName))
        // The social provider is registered twice with the same layout: as 17 for
        // component_social_contact and as 125 for component_list_item_15. The two differ only in
        // the final boolean. These and the report provider get the fragment's own Lifecycle, not
        // its view's, and fall back to the activity's.
        addItemProvider(ItemSocialProvider(17,
            R.layout.app_common_item_social,
            fragment?.lifecycle ?: activity.lifecycle,
            columnId,
            columnName,
            false))
        // The hot topic provider for component_social_label takes only its type and layout, with
        // no column id or name.
        addItemProvider(ItemHotTopicProvider(2001, R.layout.app_common_item_topic))
        addItemProvider(ItemReportProvider(124,
            R.layout.app_common_report_item,
            fragment?.lifecycle ?: activity.lifecycle,
            columnId,
            columnName))
        addItemProvider(ItemSocialProvider(125,
            R.layout.app_common_item_social,
            fragment?.lifecycle ?: activity.lifecycle,
            columnId,
            columnName,
            true))

        addItemProvider(ItemApplyMarqueeProvider(2003, R.layout.news_item_component_apply_marquee))
        // A missing onApplyTabClick becomes a lambda that ignores the tab index, so the provider
        // always has a callback to call.
        addItemProvider(ItemApplyTabProvider(2005, onApplyTabClick ?: { _: Int -> }))
        addItemProvider(ItemApplyPieChartProvider(2004))
        // The apply provider is the only one handed the activity itself rather than a lifecycle or
        // owner.
        addItemProvider(ItemApplyProvider(19,
            R.layout.news_item_apply,
            activity,
            columnId,
            columnName))
        // Unlike the others, this provider gets fragment?.viewLifecycleOwner with no activity
        // fallback, so it receives null when the adapter is built without a fragment.
        addItemProvider(ComponentBackgroundProvider(20,
            R.layout.news_componen_background_item,
            fragment?.viewLifecycleOwner))
    }

    /**
     * The library calls this for each position to choose a provider, and each number returned
     * matches one registered in init. For example, component_group returns 12 and is drawn by the
     * media provider with app_common_item_14.
     */
    override fun getItemType(data: List<ComponentStyleModel>, position: Int): Int {
        val itemViewType = data[position].itemViewType

        // Adding a component needs both a case here and a provider with the same number in init.
        // Each string appears once, so the order of the cases does not matter.
        return when (itemViewType) {

            "component_banner"                    -> 1

            "component_interaction_live"          -> 5

            "component_group"                     -> 12

            "component_marquee"                   -> 8

            "component_list_item_1"               -> 111

            "component_list_item_2"               -> 112

            "component_consult_governance"        -> 19

            "component_list_item_3"               -> 113

            "component_list_item_4"               -> 114

            "component_list_item_5"               -> 115

            "component_list_item_7"               -> 117

            "component_list_item_8"               -> 118

            "component_list_item_9"               -> 119

            "component_list_item_10"              -> 120

            "component_list_item_11"              -> 121

            "component_list_item_12"              -> 122

            "component_list_item_13"              -> 123

            "component_list_item_14"              -> 124

            "component_list_item_15"              -> 125

            "component_video_1"                   -> 1000

            "component_video_2"                   -> 1001

            "component_video_3"                   -> 1002

            "component_king_kong_site_horizontal" -> 3010

            "component_king_kong_site_vertical"   -> 3011

            "component_government_voice"          -> 11

            "component_waist_seal"                -> 14

            "component_header"                    -> 2000

            "component_footer"                    -> 2002

            "component_social_contact"            -> 17

            "component_social_label"              -> 2001

            "component_apply_tab"                 -> 2005

            "component_carousel_background"       -> 20

            "component_apply_marquee"             -> 2003

            "component_apply_chart"               -> 2004

            else                                  -> NO_VIEW_TYPE
        }
    }
}
