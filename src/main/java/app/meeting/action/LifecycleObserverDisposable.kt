package app.meeting.action

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable effect result that removes a [LifecycleObserver] from its lifecycle.
 */
class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {

    /**
     * Detaches the observer when the effect leaves composition, so it stops getting events from a
     * lifecycle that outlives it.
     */
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
