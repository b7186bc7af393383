/*
 * Fills TopicActivity.jumpId by asking each of TheRouter's parsers for it. A non-null result
 * overwrites the field, so the last parser with a value wins. A parser that throws is skipped, and
 * its stack trace is printed only in debug builds.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class TopicActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by devuser, and APT Version is 1.2.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof TopicActivity) {
            TopicActivity that = (TopicActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                 try {
                    Object result0 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.TopicActivity", "jumpId", false, "No desc."));
                    // A null result keeps the field's current value.
                    if (result0 != null) that.jumpId = (java.lang.String) result0;
                } catch (Exception exception) {
                    if(TheRouter.isDebug()) exception.printStackTrace();
                }
            }
        }
    }
}
