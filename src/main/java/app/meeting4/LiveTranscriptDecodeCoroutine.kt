/*
 * Turns one live-transcript socket frame into a Transcript and emits it on the state's
 * captionFlow. A frame with no text, or whose decoded data is null, is dropped without a caption.
 * Any exception raised while decoding or emitting is caught, logged, and sent to
 * ConferenceAnalytics as an error event instead of propagating.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting3.Transcript
import rtcp.websocket.message.RTCPMessage as WebSocketMessage

// The transcript socket's text frame (RTCPMessage.text); the caption goes to the state's captionFlow, which the client hands out.
suspend fun decodeLiveTranscript(message: WebSocketMessage, repository: MeetingController) {
    try {
        val rawMessage = message.text
        if (rawMessage != null) {
            val liveTranscript = json.decodeFromString(LiveTranscriptWebsocketResponse.serializer(), rawMessage).data
            liveTranscript?.let {
                val transcript = Transcript(
                    data = it.transcript, type = Transcript.TranscriptType.fromValue(it.transcriptType)
                )
                repository.state.captionFlow.emit(transcript)
            }
        }
    } catch (e: Exception) {
        // The raw frame text goes into both messages so the input that failed can be seen.
        MeetingClient.logger?.error("LiveTranscript", "Error decoding LiveTranscriptWebsocketResponse: ${e.message}, raw message: ${message.text}")
        ConferenceAnalytics.logEvent(
            subCategory = SubCategory.ERROR,
            channelState = ChannelState.INTERMEDIATE,
            source = OtherPayload("Error decoding LiveTranscriptWebsocketResponse: ${e.message}, raw message: ${message.text}")
        )
    }

}
