/*
 * Registers two routes under /server, one to a fragment and one to an activity, each with an empty
 * action and a description. ROUTERMAP holds them as JSON and addRoute adds them to the router in
 * the same order.
 */
package a;

import com.therouter.router.IRouterMapAPT;

public class RouterMap__TheRouter__1681468460 implements IRouterMapAPT {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    public static final String ROUTERMAP = "[{\"path\":\"/server/main\",\"className\":\"com.sctv.media.service.ui.fragment.ServiceFragment\",\"action\":\"\",\"description\":\"服务\",\"params\":{}},{\"path\":\"/server/contact\",\"className\":\"com.sctv.media.service.ui.activity.ServiceContactsActivity\",\"action\":\"\",\"description\":\"通讯录\",\"params\":{}}]";

    public RouterMap__TheRouter__1681468460() {

    }

    /**
     * Adds /server/main before /server/contact, one addRouteItem call each.
     */
    public static void addRoute() {
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/server/main", "com.welmenia.media.service.ui.fragment.ServiceFragment", "", "服务"));
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/server/contact", "com.welmenia.media.service.ui.activity.ServiceContactsActivity", "", "通讯录"));
    }
}
