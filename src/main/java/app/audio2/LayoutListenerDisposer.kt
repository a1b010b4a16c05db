/*
 * Unregisters the given global layout listener from its view tree observer when the owning Compose
 * disposable effect is disposed.
 */
package app.audio2

import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class LayoutListenerDisposer(
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() { observer.removeOnGlobalLayoutListener(listener) }
}
