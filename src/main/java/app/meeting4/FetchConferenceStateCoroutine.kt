/*
 * Turns off an active recording, then refetches state for the current conference; a null
 * conference id throws.
 */
package app.meeting4

suspend fun MeetingController.fetchConferenceStateCoroutine() {
    if (this.state.isRecordingActive()) updateRecording(false)
    val conferenceId = this.repository2.conferenceId.value!!
    this.repository.fetchConferenceState(conferenceId)
}
