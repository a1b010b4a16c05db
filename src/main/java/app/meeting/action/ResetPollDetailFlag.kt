package app.meeting.action

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchedEffect body: resets [flag] to false.
 */
class ResetPollDetailFlag(private val flag: MutableState<Boolean>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Runs once for each launch of the effect and sets the flag without any condition.
        flag.value = false
    }
}
