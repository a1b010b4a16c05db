/*
 * Wraps one stream-type request so that invoking the wrapper passes it to the controller's
 * dispatchByMode.
 */
package app.meeting4

internal class ConnectMeetingLambda(
    private val controller: MeetingController,
    private val request: ConnectionStateHandler.StreamType,
) {
    suspend operator fun invoke() {
        controller.dispatchByMode(request)
    }
}
