package a

import android.content.Context
import com.welmenia.media.center.ui.activity.FragmentContainerActivity__TheRouter__Autowired
import com.welmenia.media.center.ui.activity.InvitationCodeActivity__TheRouter__Autowired
import com.welmenia.media.main.ui.activitys.MainActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.AddressActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.GoodsDetailActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.IntegralRecordActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.MallOrderDetailActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.PayActivity__TheRouter__Autowired
import com.welmenia.media.mall.ui.activity.PayResultActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.AtlasActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.HeadLineDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.KingKongMoreActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.LeaderProfileActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.LivingDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.MediaActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.MediaPersonalMainActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.MoreListActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.NewsDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.NewsDetailH5Activity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.OfficialMoreActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.SearchActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.TopicActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.YouZanActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.CourseVideoFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.MediaMyFocusFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.NewsListFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.channel.ChannelFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.main.ColumnFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.main.EjectMainActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.main.MainFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.ApplyDetailActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.LabelTopicActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.PlatformSearchActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.ReportDetailActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.activity.SocialDetailActivity__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.ApplyFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.ReportFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.SocialFragment__TheRouter__Autowired
import com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment__TheRouter__Autowired
import com.welmenia.media.service.ui.fragment.ServiceFragment__TheRouter__Autowired
import com.welmenia.media.style.ui.activity.CommentDetailActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.activity.TikTokActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.activity.VideoAdActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.activity.VideoDetailActivity__TheRouter__Autowired
import com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity__TheRouter__Autowired
import com.welmenia.media.webview.ui.activity.ContainerActivity__TheRouter__Autowired
import com.welmenia.media.webview.ui.activity.DocPreviewActivity__TheRouter__Autowired
import com.welmenia.media.webview.ui.activity.PrivacyActivity__TheRouter__Autowired
import com.welmenia.media.webview.ui.fragment.DocFragment__TheRouter__Autowired
import com.welmenia.media.webview.ui.fragment.H5ColumnFragment__TheRouter__Autowired
import com.therouter.flow.Digraph

object TheRouterServiceProvideInjecter {
/**
 * Fills the routed fields of obj by handing it to the matching __TheRouter__Autowired helper. If
 * obj's class is not one of those listed below, nothing happens and no error is raised.
 */
@JvmStatic
fun autowiredInject(obj:Any){
// The test asks whether the runtime class name occurs inside the helper's name, not whether the
// two are equal. For example, com.welmenia.media.center.ui.activity.FragmentContainerActivity is a
// prefix of the string above, so it matches. A subclass has a longer name, so it does not match
// unless that name happens to be a substring. Injection therefore runs for these exact classes,
// not for classes derived from them.
if ("com.welmenia.media.center.ui.activity.FragmentContainerActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    // The cast sits inside the try. If a class matches the substring test but is not the expected
    // type, the ClassCastException is caught here. The helper is then skipped and the fields keep
    // their defaults.
    try {
    // Any Throwable from the helper, including Errors, is dropped without logging. After a failure
    // the activity is still created, but some or all of its injected fields are left unset.
    FragmentContainerActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.center.ui.activity.FragmentContainerActivity)
    } catch (ignore: Throwable) {}
}
// Each check is a separate if, not an else-if. Every check runs on every call, even after one has
// matched. Because the tests are substring tests, two of them could in principle both fire for one
// object.
if ("com.welmenia.media.center.ui.activity.InvitationCodeActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    InvitationCodeActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.center.ui.activity.InvitationCodeActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.main.ui.activitys.MainActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    MainActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.main.ui.activitys.MainActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.mall.ui.activity.AddressActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    AddressActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.mall.ui.activity.AddressActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.mall.ui.activity.GoodsDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    GoodsDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.mall.ui.activity.GoodsDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.mall.ui.activity.IntegralRecordActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    IntegralRecordActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.mall.ui.activity.IntegralRecordActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.mall.ui.activity.MallOrderDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    MallOrderDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.mall.ui.activity.MallOrderDetailActivity)
    } catch (ignore: Throwable) {}
}
// This shows why PayActivity and PayResultActivity do not clash. The name
// ...mall.ui.activity.PayResultActivity is not contained in ...PayActivity__TheRouter__Autowired,
// and ...PayActivity is not contained in ...PayResultActivity__TheRouter__Autowired. So each class
// reaches only its own helper.
if ("com.welmenia.media.mall.ui.activity.PayActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    PayActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.mall.ui.activity.PayActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.mall.ui.activity.PayResultActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    PayResultActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.mall.ui.activity.PayResultActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.AtlasActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    AtlasActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.AtlasActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    GraphicLivingDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.HeadLineDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    HeadLineDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.HeadLineDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.KingKongMoreActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    KingKongMoreActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.KingKongMoreActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.LeaderProfileActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    LeaderProfileActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.LeaderProfileActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.LivingDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    LivingDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.LivingDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.MediaActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    MediaActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.MediaActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.MediaPersonalMainActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    MediaPersonalMainActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.MediaPersonalMainActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.MoreListActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    MoreListActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.MoreListActivity)
    } catch (ignore: Throwable) {}
}
// The same holds for NewsDetailActivity and NewsDetailH5Activity. The texts differ right after
// "NewsDetail", so neither class name is a substring of the other's helper name.
if ("com.welmenia.media.news.ui.activity.NewsDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    NewsDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.NewsDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.NewsDetailH5Activity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    NewsDetailH5Activity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.NewsDetailH5Activity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.OfficialMoreActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    OfficialMoreActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.OfficialMoreActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.SearchActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    SearchActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.SearchActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.TopicActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    TopicActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.TopicActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.YouZanActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    YouZanActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.YouZanActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.fragment.CourseVideoFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    CourseVideoFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.fragment.CourseVideoFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.fragment.MediaMyFocusFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    MediaMyFocusFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.fragment.MediaMyFocusFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.fragment.NewsListFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    NewsListFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.fragment.NewsListFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.fragment.channel.ChannelFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ChannelFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.fragment.channel.ChannelFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.main.ColumnFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ColumnFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.main.ColumnFragment)
    } catch (ignore: Throwable) {}
}
// This MainActivity lives in com.welmenia.media.news.ui.main, and the one above lives in
// com.welmenia.media.main.ui.activitys. The test uses fully qualified names, so equal simple names in
// different packages never reach each other's helper.
if ("com.welmenia.media.news.ui.main.EjectMainActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    EjectMainActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.main.EjectMainActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.main.MainFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    MainFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.main.MainFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.activity.ApplyDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ApplyDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.activity.ApplyDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.activity.LabelTopicActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    LabelTopicActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.activity.LabelTopicActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.activity.PlatformSearchActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    PlatformSearchActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.activity.PlatformSearchActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.activity.ReportDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ReportDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.activity.ReportDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.activity.SocialDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    SocialDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.activity.SocialDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.fragment.ApplyFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ApplyFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.fragment.ApplyFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.fragment.ReportFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ReportFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.fragment.ReportFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.platform.ui.fragment.SocialFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    SocialFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.fragment.SocialFragment)
    } catch (ignore: Throwable) {}
}
// The class name is PlatFormHolderFragment, with a capital F, and the text in the string and the
// cast must match it exactly. Any difference in case makes contains return false, and injection is
// silently skipped.
if ("com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    PlatFormHolderFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.service.ui.fragment.ServiceFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ServiceFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.service.ui.fragment.ServiceFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.style.ui.activity.CommentDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    CommentDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.style.ui.activity.CommentDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.video.ui.activity.TikTokActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    TikTokActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.video.ui.activity.TikTokActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.video.ui.activity.VideoAdActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    VideoAdActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.video.ui.activity.VideoAdActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.video.ui.activity.VideoDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    VideoDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.video.ui.activity.VideoDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    VideoDetailTikTokActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.webview.ui.activity.ContainerActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ContainerActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.webview.ui.activity.ContainerActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.webview.ui.activity.DocPreviewActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    DocPreviewActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.webview.ui.activity.DocPreviewActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.webview.ui.activity.PrivacyActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    PrivacyActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.webview.ui.activity.PrivacyActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.webview.ui.fragment.DocFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    DocFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.webview.ui.fragment.DocFragment)
    } catch (ignore: Throwable) {}
}
// To add a routed class, add an import, a check on its helper's full name and a cast to the class
// itself. All three must name the same class, or the cast fails and is swallowed.
if ("com.welmenia.media.webview.ui.fragment.H5ColumnFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    H5ColumnFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.webview.ui.fragment.H5ColumnFragment)
    } catch (ignore: Throwable) {}
}
}
/**
 * No task is added to digraph here. The context and digraph parameters are not read.
 */
@JvmStatic
fun addFlowTask(context: Context, digraph: Digraph) {
}
/**
 * Calls addRoute on each RouterMap__TheRouter__ class in turn, in the order written.
 */
@JvmStatic
fun initDefaultRouteMap() {
    // Each registration has its own try. If one map class fails, for example with a
    // NoClassDefFoundError or an exception thrown while it adds routes, the remaining maps are
    // still registered.
    try {
    RouterMap__TheRouter__1009475488.addRoute()
    }catch (e:Throwable){
    // Unlike autowiredInject, failures here are not silent. The stack trace goes to standard
    // error, and the method carries on with the next map.
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1107711006.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1220188528.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1264835238.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__155411610.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1595781350.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1596520746.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1613741060.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1633664753.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1640375832.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1681468460.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1734869104.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1761371662.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1957973084.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__2047365443.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__2062725298.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__2115023388.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__594418878.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
}
@JvmStatic
fun trojan() {
}
}
