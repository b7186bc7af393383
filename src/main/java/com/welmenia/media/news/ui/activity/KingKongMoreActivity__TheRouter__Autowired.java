/*
 * Fills KingKongMoreActivity's four String fields from its launch data. Every TheRouter parser is
 * asked for every key in turn, and a non-null result overwrites the field, so later parsers
 * override earlier ones. Each key has its own try, so a parser that throws on one key is still
 * asked for the rest; failures are printed only in debug builds.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class KingKongMoreActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by devuser, and APT Version is 1.2.2.";

    public static void autowiredInject(Object target) {
        // Targets of any other class are ignored.
        if (target instanceof KingKongMoreActivity) {
            KingKongMoreActivity that = (KingKongMoreActivity) target;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                try {
                    Object result0 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "columnId", false, "No desc."));
                    // A null result leaves the field as it was.
                    if (result0 != null) that.columnId = (java.lang.String) result0;
                } catch (Exception exception) {
                    if (TheRouter.isDebug()) exception.printStackTrace();
                }
                try {
                    Object result1 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "columnName", false, "No desc."));
                    if (result1 != null) that.columnName = (java.lang.String) result1;
                } catch (Exception exception) {
                    if (TheRouter.isDebug()) exception.printStackTrace();
                }
                try {
                    // styleType arrives as a String; KingKongMoreActivity turns it into a column
                    // count itself.
                    Object result2 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "styleType", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "styleType", false, "No desc."));
                    if (result2 != null) that.styleType = (java.lang.String) result2;
                } catch (Exception exception) {
                    if (TheRouter.isDebug()) exception.printStackTrace();
                }
                try {
                    // The key is "title" but the field is mTitle, so callers must pass the title
                    // under "title".
                    Object result3 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "title", 0, "", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "mTitle", false, "No desc."));
                    if (result3 != null) that.mTitle = (java.lang.String) result3;
                } catch (Exception exception) {
                    if (TheRouter.isDebug()) exception.printStackTrace();
                }
            }
        }
    }
}
