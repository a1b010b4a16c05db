/*
 * A callable effect that clears a boolean state flag on every invocation.
 */
package session.view

import androidx.compose.runtime.MutableState

/** Sets [flag] to false. */
internal class ResetFlagEffect(private val flag: MutableState<Boolean>) {
    operator fun invoke() {
        flag.value = false
    }
}
