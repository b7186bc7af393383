/*
 * Fills the youzanUrl field of a YouZanActivity from the routing parameter "jumpUrl". Each
 * registered parser is asked in turn for a String value. Every non-null result overwrites the
 * field, so the last parser that returns one wins. Targets of other types are ignored.
 */
package com.welmenia.media.youzan.ui;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class YouZanActivity__TheRouter__Autowired {
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object target) {
        if (!(target instanceof YouZanActivity)) return;
        YouZanActivity instance = (YouZanActivity) target;
        for (AutowiredParser autowiredParser : TheRouter.getParserList()) {
            try {
                java.lang.String value = (java.lang.String) autowiredParser.parse(
                    "java.lang.String",
                    instance,
                    new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.youzan.ui.YouZanActivity", "youzanUrl", false, "No desc.")
                );
                // A null result keeps whatever youzanUrl already held.
                if (value != null) {
                    instance.youzanUrl = value;
                }
            } catch (Exception e) {
                // Any failure, including a non-String result failing the cast, is printed only in
                // debug mode, and the loop moves on to the next parser.
                if (TheRouter.isDebug()) e.printStackTrace();
            }
        }
    }
}
