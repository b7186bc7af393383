// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq), which no public registry serves: only
// the member the app calls exists.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
