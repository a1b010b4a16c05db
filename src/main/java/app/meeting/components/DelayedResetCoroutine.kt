/*
 * Suspends for 500 ms, then resets the shared boolean state to false.
 */
package app.meeting.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedResetCoroutine(val state: MutableState<Boolean>) {
    suspend fun run() {
        delay(500)
        state.value = false
    }
}
