/*
 * Detaches a lifecycle observer from its owner when a Compose disposable effect ends.
 */
package session.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposer(private val owner: LifecycleOwner, private val observer: LifecycleEventObserver) :
    DisposableEffectResult {
    override fun dispose() {
        // Only this observer instance is removed; any others stay registered.
        owner.lifecycle.removeObserver(observer)
    }
}
