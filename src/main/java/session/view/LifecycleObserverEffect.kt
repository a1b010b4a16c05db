/*
 * Detaches the given observer from its owner's lifecycle when the disposable effect is disposed.
 */
package session.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable effect that removes the lifecycle observer
 */
class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    
    /**
     * Stops further lifecycle callbacks to this observer.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
