/*
 * Fills the jump title and jump URL fields of a PrimitiveWebActivity from route parameters. Each
 * parser registered with TheRouter is asked to resolve the keys jumpTitle and jumpUrl as strings.
 * A target of any other type is left unchanged.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class PrimitiveWebActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by devuser, and APT Version is 1.2.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof PrimitiveWebActivity) {
            PrimitiveWebActivity that = (PrimitiveWebActivity) target;
            // Every parser is tried in list order, so a later parser that returns a non-null value
            // overwrites what an earlier one set.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                 try {
                    Object result0 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.webview.ui.activity.PrimitiveWebActivity", "mJumpTitle", false, "No desc."));
                    if (result0 != null) that.mJumpTitle = (java.lang.String) result0;
                } catch (Exception exception) {
                    // A failure is caught per field, so one bad value does not stop the other from
                    // being read; the stack trace prints only in debug mode.
                    if(TheRouter.isDebug()) exception.printStackTrace();
                }
                 try {
                    Object result1 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.webview.ui.activity.PrimitiveWebActivity", "mJumpUrl", false, "No desc."));
                    if (result1 != null) that.mJumpUrl = (java.lang.String) result1;
                } catch (Exception exception) {
                    if(TheRouter.isDebug()) exception.printStackTrace();
                }

            }
        }
    }
}
