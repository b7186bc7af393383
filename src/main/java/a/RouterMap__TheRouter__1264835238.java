/*
 * Registers five routes under the /video prefix, each pairing a path with a fragment or activity
 * class name, an empty action and an optional description. ROUTERMAP carries the entries as a JSON
 * array, and addRoute passes one RouteItem per path to the router's addRouteItem in the listed
 * order.
 */
package a;

import com.therouter.router.IRouterMapAPT;

public class RouterMap__TheRouter__1264835238 implements IRouterMapAPT {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    /**
     * One JSON object per route, in the same order as the addRoute calls; only /video/ad has a
     * description.
     */
    public static final String ROUTERMAP = "[{\"path\":\"/video/tiktokFragment\",\"className\":\"com.sctv.media.video.ui.fragment.TikTokFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/tiktokDetail\",\"className\":\"com.sctv.media.video.ui.activity.VideoDetailTikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/detail\",\"className\":\"com.sctv.media.video.ui.activity.VideoDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/ad\",\"className\":\"com.sctv.media.video.ui.activity.VideoAdActivity\",\"action\":\"\",\"description\":\"短视频广告页面\",\"params\":{}},{\"path\":\"/video/tiktokActivity\",\"className\":\"com.sctv.media.video.ui.activity.TikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public RouterMap__TheRouter__1264835238() {

    }

    /**
     * Each call writes one entry into the router's route table; the static method keeps no state
     * of its own.
     */
    public static void addRoute() {
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/video/tiktokFragment", "com.welmenia.media.video.ui.fragment.TikTokFragment", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/video/tiktokDetail", "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity", "", ""));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/video/detail", "com.welmenia.media.video.ui.activity.VideoDetailActivity", "", ""));
        // The fourth argument is the description text, the only non-empty one in this group.
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/video/ad", "com.welmenia.media.video.ui.activity.VideoAdActivity", "", "短视频广告页面"));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/video/tiktokActivity", "com.welmenia.media.video.ui.activity.TikTokActivity", "", ""));
    }
}
