// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends), which no public registry serves: only
// the member the app calls exists.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
