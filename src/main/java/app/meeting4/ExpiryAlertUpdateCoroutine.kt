/*
 * Sets up the expiry state from the meeting's time limit and alert banners, then launches
 * monitorExpiryAlerts on the timer context in place of the previous expiry alert job.
 */
package app.meeting4

import kotlinx.coroutines.launch

internal class ExpiryAlertUpdateCoroutine(
    private val controller: MeetingController,
    private val meeting: ConferenceInfo,
) {
    suspend fun run() {
        val state = controller.meetingState
        state.initializeExpiryState(
            meeting.meetingTimeLimit,
            meeting.expiryAlertBannerList,
        )
        with(controller) {
            // Cancelling first means a repeated run does not leave the old monitor running beside
            // the new one.
            meetingState.expiryAlertJob?.cancel()
            meetingState.expiryAlertJob = scope.launch(meetingState.timerContext) { monitorExpiryAlerts() }
        }
    }
}
