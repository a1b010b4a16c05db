/*
 * Writes a non-null value into state of meetingDataFlow; null current data stays null.
 */
package app.events.handlers

import kotlinx.coroutines.flow.update

internal suspend fun updateStringState(handler: MeetingHandlerImpl, value: String?) {
    value?.let {
        handler.meetingDataFlow.update { currentData ->
            currentData?.copyWith(state = value)
        }
    }
}
