/*
 * A Compose dispose result that removes the given observer from the owner's lifecycle when the
 * effect leaves composition.
 */
package app.audio2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObserverRemoval(private val owner: LifecycleOwner, private val observer: LifecycleObserver) :
    DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
