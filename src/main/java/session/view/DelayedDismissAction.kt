/*
 * Waits four seconds, then calls the dismiss callback unless cancelled first.
 */
package session.view

import kotlinx.coroutines.delay

internal class DelayedDismissAction(private val onDismiss: () -> Unit) {
    suspend operator fun invoke() {
        delay(4000)
        onDismiss()
    }
}
