/*
 * Fills a NewsListFragment's jumpId and jumpTitle by asking every parser that TheRouter has
 * registered; any other target is ignored.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class NewsListFragment__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by devuser, and APT Version is 1.2.2.";

    public static void autowiredInject(Object target) {
        if (target instanceof NewsListFragment) {
            NewsListFragment that = (NewsListFragment) target;
            // Every parser runs for both fields in turn, and each non-null result overwrites the
            // field. The last parser that returns a value therefore wins, and a null result keeps
            // the current value.
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // A parser's exception skips only this field for that parser, and the stack trace
                // is printed only in debug mode.
                try {
                    Object result0 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpId", false, "No desc."));
                    if (result0 != null) that.jumpId = (java.lang.String) result0;
                } catch (Exception exception) {
                    if(TheRouter.isDebug()) exception.printStackTrace();
                }
                try {
                    Object result1 = parser.parse("java.lang.String", that, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpTitle", false, "No desc."));
                    if (result1 != null) that.jumpTitle = (java.lang.String) result1;
                } catch (Exception exception) {
                    if(TheRouter.isDebug()) exception.printStackTrace();
                }
            }
        }
    }
}
