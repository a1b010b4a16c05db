/*
 * Starts the audio upstream connection inside a producer flow and keeps the flow open until it is
 * closed. If the connection is not yet created, it copies the conference id, session token and
 * participant ids into the connection's ICE fields. It then attaches an AudioUpstreamCallback that
 * reports into the same scope and creates the connection with retries.
 */
package app.meeting4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import rtcp.meetings.result.MeetingsClientException

internal class AudioUpStreamConnector(
    private val scope: ProducerScope<MeetingsMediaData>,
    private val connector: MediaController,
    private val required: Boolean,
    private val action: SubCategory
) {
    suspend fun run() {
        if (connector.audioConnection?.audioTransceiver == null
            && connector.audioConnection?.isConnectionCreated != true
        ) {
            if (required)
                return
            else {
                throw MeetingsClientException("Audio track is not created")
            }
        }
        if (connector.audioConnection?.isConnectionCreated != true) {
            connector.audioConnection?.apply {
                iceUsername = connector.conferenceId
                icePassword = connector.sessionToken
                iceServerGroups = connector.participantIds
            }
            MeetingsLogger.d("startAudioUpStreamConnection: createConnection called")
            connector.audioConnection?.connectionListener = AudioUpstreamCallback(
                stateSink = scope,
                controller = connector,
                action = action
            )
            connector.audioConnection?.createConnectionWithRetry(action)
        }
        // Suspends until the producer scope closes, so the flow stays active while the callback
        // sends states.
        scope.awaitClose()
    }
}
