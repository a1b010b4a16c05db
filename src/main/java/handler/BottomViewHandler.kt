package handler

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base of a screen's presenter: the screen creates it, attaches itself as the view, and the
 * presenter runs its view work in [viewScope], whose jobs end when the view detaches.
 */
abstract class BottomViewHandler<V : BaseListener> {

    val viewScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    abstract fun onCreate(savedInstanceState: Bundle?)

    abstract fun attachView(view: V)

    open fun onDetach() {
        viewScope.coroutineContext.cancelChildren()
    }
}
