/*
 * Fills the youzanUrl field of a YouZanFragment from the routing parameter "jumpUrl". It tries
 * every registered parser in order, and each non-null String it gets overwrites the field, so the
 * last one wins. Objects that are not a YouZanFragment are left untouched.
 */
package com.welmenia.media.youzan.ui;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class YouZanFragment__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (!(target instanceof YouZanFragment)) return;
        YouZanFragment instance = (YouZanFragment) target;
        for (AutowiredParser autowiredParser : TheRouter.getParserList()) {
            try {
                java.lang.String value = (java.lang.String) autowiredParser.parse(
                    "java.lang.String",
                    instance,
                    new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.youzan.ui.YouZanFragment", "youzanUrl", false, "No desc.")
                );
                // When a parser yields null, the field keeps its earlier value.
                if (value != null) {
                    instance.youzanUrl = value;
                }
            } catch (Exception e) {
                // An exception from one parser, or a bad cast of its result, is swallowed outside
                // debug mode, and the remaining parsers still run.
                if (TheRouter.isDebug()) e.printStackTrace();
            }
        }
    }
}
