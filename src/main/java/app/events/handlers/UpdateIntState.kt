/*
 * Writes value into stateStatus of meetingDataFlow; null and 0 are ignored, and null current data
 * stays null.
 */
package app.events.handlers

import kotlinx.coroutines.flow.update

internal suspend fun updateIntState(handler: MeetingHandlerImpl, value: Int?) {
    value?.let {
        if (it != 0) {
            handler.meetingDataFlow.update { currentData ->
                currentData?.copyWith(stateStatus = it)
            }
        }
    }
}
