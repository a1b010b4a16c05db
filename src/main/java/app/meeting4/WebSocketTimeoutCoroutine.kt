/*
 * Waits ten seconds and then completes the caller's deferred. It succeeds if the configuration
 * check passes for the current user and a web socket session exists; otherwise it fails with a
 * timeout error. If the deferred was already completed, complete has no effect and the earlier
 * result stands.
 */
package app.meeting4

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import app.meeting3.RTCPMeetingsConfigurations

internal class WebSocketTimeoutCoroutine(
    private val state: RTCPMeetingsConfigurations,
    private val client: MeetingController,
    private val resultChannel: CompletableDeferred<MeetingsClientResult<Unit>>,
) {
    suspend fun run() {
        delay(10000L)
        // The current user id is force-unwrapped, so having no current user throws here instead of
        // giving a timeout result.
        if (state.check(client.meetingState.currentUser?.userId!!) && state.webSocketSession != null) {
            resultChannel.complete(MeetingsClientResult.success(Unit))
        } else {
            resultChannel.complete(
                MeetingsClientResult.fromError(
                    MeetingsClientException("Web socket connection timeout."),
                )
            )
        }
    }
}
