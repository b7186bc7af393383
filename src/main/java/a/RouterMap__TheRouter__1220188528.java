/*
 * Registers fourteen navigation routes under the /platform prefix, each pairing a path string with
 * a fragment or activity class name, an empty action and an optional description. The paths and
 * descriptions appear twice. ROUTERMAP holds them as a JSON array with an empty params object per
 * entry. addRoute hands them one RouteItem at a time to the router's addRouteItem. The only state
 * written is the router's own route table, reached through addRouteItem; the constants and the
 * empty constructor hold none.
 */
package a;

import com.therouter.router.IRouterMapAPT;

/**
 * Implements the router library's IRouterMapAPT interface but adds no instance members beyond an
 * empty constructor, so all route data here is static.
 */
public class RouterMap__TheRouter__1220188528 implements IRouterMapAPT {
    /**
     * Text label that embeds the same processor version string held in THEROUTER_APT_VERSION.
     */
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    /**
     * Version of the annotation processor that produced these route tables, repeated in TAG.
     */
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    /**
     * One JSON object per route, listing path, className, action, description and an empty params
     * map, in the same order as the addRoute calls; only /platform/main, /platform/report/detail,
     * /platform/myApplyReport and /platform/apply/detail carry description text.
     */
    public static final String ROUTERMAP = "[{\"path\":\"/platform/main\",\"className\":\"com.sctv.media.platform.ui.fragment.main.PlatFormHolderFragment\",\"action\":\"\",\"description\":\"适用于底部导航栏的诉求爆料\",\"params\":{}},{\"path\":\"/platform/social\",\"className\":\"com.sctv.media.platform.ui.fragment.SocialFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report\",\"className\":\"com.sctv.media.platform.ui.fragment.ReportFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply\",\"className\":\"com.sctv.media.platform.ui.fragment.ApplyFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/detail\",\"className\":\"com.sctv.media.platform.ui.activity.SocialDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/commit\",\"className\":\"com.sctv.media.platform.ui.activity.SocialCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ReportDetailActivity\",\"action\":\"\",\"description\":\"爆料详情\",\"params\":{}},{\"path\":\"/platform/report/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ReportCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/search\",\"className\":\"com.sctv.media.platform.ui.activity.PlatformSearchActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/myApplyReport\",\"className\":\"com.sctv.media.platform.ui.activity.MyApplyReportActivity\",\"action\":\"\",\"description\":\"我的诉求爆料\",\"params\":{}},{\"path\":\"/platform/Label\",\"className\":\"com.sctv.media.platform.ui.activity.LabelTopicActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/centerReport\",\"className\":\"com.sctv.media.platform.ui.activity.CenterReportActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyDetailActivity\",\"action\":\"\",\"description\":\"诉求详情\",\"params\":{}},{\"path\":\"/platform/apply/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    /**
     * Nothing to initialise, since every member is static.
     */
    public RouterMap__TheRouter__1220188528() {

    }

    /**
     * Adds each route to the router's table in declaration order, one addRouteItem call per path,
     * and returns nothing; a path can only be resolved by the router once this has run.
     */
    public static void addRoute() {
        // RouteItem arguments are path, target class name, action (always empty in this table) and
        // description, the same four values the JSON keys name.
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/main", "com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment", "", "适用于底部导航栏的诉求爆料"));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/social", "com.welmenia.media.platform.ui.fragment.SocialFragment", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/report", "com.welmenia.media.platform.ui.fragment.ReportFragment", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/apply", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "", ""));
        // Nested paths such as /platform/social/detail are registered as their own RouteItem,
        // independently of the parent /platform/social entry.
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/social/detail", "com.welmenia.media.platform.ui.activity.SocialDetailActivity", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/social/commit", "com.welmenia.media.platform.ui.activity.SocialCommitActivity", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/report/detail", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "", "爆料详情"));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/report/commit", "com.welmenia.media.platform.ui.activity.ReportCommitActivity", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/search", "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/myApplyReport", "com.welmenia.media.platform.ui.activity.MyApplyReportActivity", "", "我的诉求爆料"));
        // The path is passed exactly as written, capital L included, so callers must use the same
        // spelling.
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/Label", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/centerReport", "com.welmenia.media.platform.ui.activity.CenterReportActivity", "", ""));
        // /platform/apply/detail and /platform/apply/commit follow the same nesting pattern as the
        // social and report pairs above.
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/apply/detail", "com.welmenia.media.platform.ui.activity.ApplyDetailActivity", "", "诉求详情"));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/platform/apply/commit", "com.welmenia.media.platform.ui.activity.ApplyCommitActivity", "", ""));
    }
}
