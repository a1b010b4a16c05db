package app.meeting4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 데이터채널 연결을 생성하고 채널이 닫힐 때까지 대기
 */
internal class CreateConnectionCoroutine(
    private val connection: MediaController,
    private val options: SubCategory,
) {
    /**
     * Runs until the event sink closes. The connection is set up only when a data channel exists
     * and has no peer connection yet, so repeated calls do not reconnect.
     */
    suspend operator fun invoke(eventSink: ProducerScope<MeetingsMediaData?>){
        connection.dataChannelConnection?.run {
            if(peerConnection == null) {
                val conferenceId = connection.conferenceId
                val sessionToken = connection.sessionToken
                val participantId = connection.participantIds
                // The ids and token are copied onto the channel (its TURN user, credential and URL
                // groups) before createConnectionWithRetry, which runs with them.
                this.turnUsername = conferenceId
                this.turnCredential = sessionToken
                this.serverUrls = participantId
                MeetingsLogger.d(message = "startDataChannelConnection: createConnection called")
                // The handler is installed before createConnectionWithRetry so that early callbacks reach
                // this sink.
                connection.dataChannelConnection?.eventSink = DataChannelEventHandler(eventSink, connection, options)
                connection.dataChannelConnection?.createConnectionWithRetry(options)
            }
        }
        eventSink.awaitClose()
    }
}
