/*
 * Serializable websocket payload pairing a nullable transcript with a nullable opr.
 */
package app.meeting4

import kotlinx.serialization.Serializable

@Serializable
data class LiveTranscriptWebsocketResponse(val data: Transcript?, val opr: String?)
