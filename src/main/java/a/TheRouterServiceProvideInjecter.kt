/*
 * Links generated routing helpers to the app through static entry points. autowiredInject hands an
 * object to the field-injection helper whose name contains its class name. initDefaultRouteMap
 * calls addRoute on five route-map classes. trojan adds an interceptor to TheRouter.routerInject
 * that builds a YouzanServiceImpl on request. The object keeps no state, and each helper call sits
 * in its own try block, so one failure does not stop the rest.
 */
package a

import android.content.Context
import com.welmenia.media.news.ui.activity.AtlasActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.KingKongMoreActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.LivingDetailActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.activity.TopicActivity__TheRouter__Autowired
import com.welmenia.media.news.ui.fragment.NewsListFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.main.ColumnFragment__TheRouter__Autowired
import com.welmenia.media.news.ui.main.EjectMainActivity__TheRouter__Autowired
import com.welmenia.media.router.YouzanService
import com.welmenia.media.webview.ui.activity.PrimitiveWebActivity__TheRouter__Autowired
import com.welmenia.media.youzan.YouzanServiceImpl
import com.welmenia.media.youzan.ui.YouZanActivity__TheRouter__Autowired
import com.welmenia.media.youzan.ui.YouZanFragment__TheRouter__Autowired
import com.therouter.TheRouter
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

object TheRouterServiceProvideInjecter {
/**
 * All ten checks run in turn with no early return. A failed cast or an exception inside a helper
 * is caught as Throwable and dropped, so an injection problem never throws out of this method and
 * only leaves the target's fields as they were.
 */
@JvmStatic
fun autowiredInject(obj:Any){
// The test asks whether the runtime class name occurs inside the helper's name, not whether the
// two are equal. A subclass has a longer name, so it does not match
// unless that name happens to be a substring. Injection therefore runs for these exact classes,
// not for classes derived from them.
if ("com.welmenia.media.news.ui.activity.AtlasActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    // Example: an AtlasActivity has the class name
    // com.welmenia.media.news.ui.activity.AtlasActivity. That is the helper name without its
    // __TheRouter__Autowired suffix, so the check holds and the cast below succeeds.
    try {
    AtlasActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.AtlasActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.LivingDetailActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    LivingDetailActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.LivingDetailActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.TopicActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    TopicActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.TopicActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.activity.KingKongMoreActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    KingKongMoreActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.activity.KingKongMoreActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.webview.ui.activity.PrimitiveWebActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    PrimitiveWebActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.webview.ui.activity.PrimitiveWebActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.youzan.ui.YouZanActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    YouZanActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.youzan.ui.YouZanActivity)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.youzan.ui.YouZanFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    YouZanFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.youzan.ui.YouZanFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.fragment.NewsListFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    NewsListFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.fragment.NewsListFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.main.ColumnFragment__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    ColumnFragment__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.main.ColumnFragment)
    } catch (ignore: Throwable) {}
}
if ("com.welmenia.media.news.ui.main.EjectMainActivity__TheRouter__Autowired".contains(obj.javaClass.name)) {
    try {
    EjectMainActivity__TheRouter__Autowired.autowiredInject(obj as com.welmenia.media.news.ui.main.EjectMainActivity)
    } catch (ignore: Throwable) {}
}
}
@JvmStatic
fun addFlowTask(context: Context, digraph: Digraph) {
}
/**
 * Registers routes from five generated route-map classes in the listed order. Each call has its
 * own try, so if a class cannot load or addRoute throws, only a stack trace is printed and the
 * remaining maps still register.
 */
@JvmStatic
fun initDefaultRouteMap() {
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
    RouterMap__TheRouter__1596520746.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1633664753.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
    try {
    RouterMap__TheRouter__1681468460.addRoute()
    }catch (e:Throwable){
    e.printStackTrace()
    }
}
/**
 * Registers the @ServiceProvider classes, so TheRouter.get(YouzanService::class.java) finds YouzanServiceImpl.
 */
@JvmStatic
fun trojan() {
    // The interceptor answers only a request for exactly YouzanService with zero params. It builds
    // a new YouzanServiceImpl on every such call, so callers get no shared instance. For any other
    // class, or when any params are passed, it returns null.
    TheRouter.routerInject.addInterceptor(object : Interceptor {
        // The cast to T is unchecked, so the compiler cannot confirm that the returned object fits
        // clazz. The annotation only silences that warning; the equality test on clazz is what
        // ties the returned implementation to the requested type.
        @Suppress("UNCHECKED_CAST")
        override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T =
            (if (clazz == YouzanService::class.java && params.isEmpty()) YouzanServiceImpl() else null) as T
    })
}
}
