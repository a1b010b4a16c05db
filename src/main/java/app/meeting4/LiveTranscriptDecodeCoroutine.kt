package app.meeting4

import app.context.MeetingClient
import app.entities.Transcript
import app.socket.WebSocketMessage

suspend fun decodeLiveTranscript(message: WebSocketMessage, repository: MeetingController) {
    try {
        val rawMessage = message.data
        // Messages with no data, or with a null data field, are dropped silently.
        if (rawMessage != null) {
            val liveTranscript = json.decodeFromString(LiveTranscriptWebsocketResponse.serializer(), rawMessage).data
            liveTranscript?.let {
                val transcript = Transcript(
                    text = it.transcript, type = Transcript.TranscriptType.fromValue(it.transcriptType)
                )
                repository.state.transcriptFlow.emit(transcript)
            }
        }
    } catch (e: Exception) {
        MeetingClient.logger?.error("LiveTranscript", "Error decoding LiveTranscriptWebsocketResponse: ${e.message}, raw message: ${message.data}")
        ConferenceAnalytics.logEvent(
            subCategory = SubCategory.ERROR,
            channelState = ChannelState.INTERMEDIATE,
            source = OtherPayload("Error decoding LiveTranscriptWebsocketResponse: ${e.message}, raw message: ${message.data}")
        )
    }

}
