/*
 * Lets a Compose effect's disposal invoke a callback with false.
 */
package app.meeting.toolbar

import androidx.compose.runtime.DisposableEffectResult

class DisposeCallback(private val callback: (Boolean) -> Unit) : DisposableEffectResult {
    override fun dispose() = callback(false)
}
