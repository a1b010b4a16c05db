/*
 * Listens to a live transcript web socket. Open, close and disconnect events are logged, and each
 * incoming message is passed with the meeting controller to repositoryCallCoroutine on
 * Dispatchers.IO. A disconnect can also trigger an unmute request to the server, depending on the
 * controller's current state.
 */
package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import websocket.SocketListener
import websocket.SocketMessage

private class LiveTranscriptSocketListener(
    private val meetingController: MeetingController,
) : SocketListener {
    override fun onOpen() {
        MeetingClient.logger?.info("LiveTranscript", "webSocket onConnect")
    }

    override fun onMessage(message: SocketMessage) {
        // Each message gets its own coroutine in the controller's scope, so the order in which
        // messages are processed is not guaranteed.
        meetingController.scope.launch(Dispatchers.IO) {
            repositoryCallCoroutine(
                message,
                meetingController,
            )
        }
    }

    override fun onClosed(errorMessage: String) {
        MeetingClient.logger?.info("LiveTranscript", "webSocket onClosed")
    }

    override fun onDisconnect() {
        MeetingClient.logger?.info("LiveTranscript", "webSocket onDisconnect")
        // unMuteServer with the repository's uCode is sent only when the event tracker reports
        // connected and the local state is muted; in any other state the disconnect is only
        // logged.
        if (meetingController.eventTracker.connectedFlow.value) {
            if (meetingController.state.mutedFlow.value) {
                meetingController.scope.launch(Dispatchers.IO) {
                    meetingController.repository2.unMuteServer(meetingController.repository.uCode)
                }
            }
        }
    }

}
