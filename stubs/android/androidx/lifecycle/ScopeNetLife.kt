// Stand-in for drake Net's ViewModel scope (androidx.lifecycle.scopeNetLife), which no public
// registry serves: runs the block on the main thread in the view model's scope and hands a failure
// to catch {}; only the members the app calls exist.
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class NetCoroutineScope internal constructor() {
    /**
     * Without catch, failures vanish; drake Net's scope gives them to its global error handler.
     */
    internal var onError: (Throwable) -> Unit = {}

    fun catch(block: (Throwable) -> Unit) = apply { onError = block }
}

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val scope = NetCoroutineScope()
    viewModelScope.launch(Dispatchers.Main) {
        try {
            coroutineScope(block)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            scope.onError(e)
        }
    }
    return scope
}
