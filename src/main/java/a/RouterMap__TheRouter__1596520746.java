/*
 * Registers a single route, /app/main, to an activity class with empty action and description,
 * both as a one-element JSON array in ROUTERMAP and as one RouteItem added by addRoute.
 */
package a;

import com.therouter.router.IRouterMapAPT;

public class RouterMap__TheRouter__1596520746 implements IRouterMapAPT {
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.2.";
    public static final String THEROUTER_APT_VERSION = "1.1.2";
    public static final String ROUTERMAP = "[{\"path\":\"/app/main\",\"className\":\"com.sctv.media.main.ui.activitys.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";

    public RouterMap__TheRouter__1596520746() {

    }

    public static void addRoute() {
        com.therouter.router.RouteMapKt.addRouteItem(new com.therouter.router.RouteItem("/app/main", "com.welmenia.media.main.ui.activitys.MainActivity", "", ""));
    }
}
