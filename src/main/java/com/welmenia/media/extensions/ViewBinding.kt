/*
 * Creates view bindings through reflection on the static bind(View) method of the binding class.
 * The fragment delegate caches its binding on the view's tags; the activity delegate binds once,
 * lazily.
 */
package com.welmenia.media.extensions

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Binds the fragment's view with VB.bind, cached on the view's tag keyed by the property name.
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding() = ReadOnlyProperty<Fragment, VB> { fragment, property ->
    val view = fragment.requireView()
    // The tag key is the hash of the property name, so a new view after recreation has no tag and
    // is bound again.
    view.getTag(property.name.hashCode()) as? VB
        ?: bind<VB>(view).also { view.setTag(property.name.hashCode(), it) }
}

/**
 * Binds the first child of the activity's content view, once set.
 */
inline fun <reified VB : ViewBinding> ComponentActivity.viewBinding() = lazy(LazyThreadSafetyMode.NONE) {
    // Must be read only after setContentView, when the first child of the content frame is the
    // inflated layout.
    bind<VB>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}

/**
 * invoke with a null receiver calls bind as a static method; the cast to VB is unchecked.
 */
inline fun <reified VB : ViewBinding> bind(view: View): VB =
    VB::class.java.getMethod("bind", View::class.java).invoke(null, view) as VB
