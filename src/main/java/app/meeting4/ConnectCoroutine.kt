/*
 * Sends socket request (72, 2) with a live-transcript listener bound to the session, then returns
 * the result of refreshing the session token.
 */
package app.meeting4

import app.socketrequest.SocketRequest
import app.websocket.WebSocketManager

class ConnectCoroutine(private val session: MeetingController) {

    suspend operator fun invoke(): Any? {

        WebSocketManager.getInstance().sendMessage(
            SocketRequest(72, 2),
            LiveTranscriptSocketListener(session)
        )

        return MeetingController.refreshToken(session)
    }
}
