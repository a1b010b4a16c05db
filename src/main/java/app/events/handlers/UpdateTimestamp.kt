/*
 * Writes a non-null value into timestamp of meetingDataFlow; update retries the copy if another
 * writer changes the flow first.
 */
package app.events.handlers

import kotlinx.coroutines.flow.update

internal suspend fun updateTimestamp(handler: MeetingHandlerImpl, value: Long?) {
    value?.let {
        handler.meetingDataFlow.update { currentData ->
            currentData?.copyWith(timestamp = it)
        }
    }
}
