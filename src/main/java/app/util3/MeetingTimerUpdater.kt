/*
 * Runs a loop that pushes the session's elapsed time to the return-to-meeting utility once a
 * second, until the scope is cancelled or the session ends.
 */
package app.util3

import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun meetingTimerUpdater(scope: CoroutineScope) {
    while (scope.isActive) {
        if (!MeetingHandlerImpl.handler.isSessionActive()) break
        // A null attendees value skips this tick's update but still waits for the next second.
        MeetingHandlerImpl.handler
            .getSdk()
            .getAttendeesFlow()
            .value?.let { data ->
            val elapsedDuration = formatElapsed(data.startedTime)
            ReturnToMeetingUtil.setElapsedTime(elapsedDuration)
        }
        delay(1000L)
    }
}
