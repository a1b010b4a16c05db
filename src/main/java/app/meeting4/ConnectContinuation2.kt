/*
 * Suspending step that only calls the owning MeetingController's updateRecording with false.
 */
package app.meeting4

class ConnectContinuation2(
    private val owner: MeetingController
) {
    suspend fun invoke() {
        owner.updateRecording(false)
    }
}
