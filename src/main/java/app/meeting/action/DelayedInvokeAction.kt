/*
 * Suspends 100 milliseconds, then runs the dropdown's click callback; cancelling the caller during
 * the delay skips the click.
 */
package app.meeting.action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.composeui.DropdownData

class DelayedInvokeAction(private val dropdown: DropdownData) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)
        dropdown.onClick.invoke()
    }
}
