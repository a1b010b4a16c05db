/*
 * Has the controller state update the participant's stream by user id with a StreamStateUpdater
 * carrying forceRetry.
 */
package app.meeting4

private class MediaRetryCoroutine(
    private val controller: MeetingController,
    private val participant: PermissionLogInfo,
    private val forceRetry: Boolean,
) {
    suspend fun run() {
        controller.state.updateStream(participant.userId, StreamStateUpdater(participant, forceRetry, controller, null))
    }
}
