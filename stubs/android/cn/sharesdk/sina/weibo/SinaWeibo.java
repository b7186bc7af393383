// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk.sina.weibo), which no public registry serves: only
// the member the app calls exists.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
