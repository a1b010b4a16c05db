/*
 * Sends the start-meeting request through the repository's meetings API and turns the HTTP
 * response into a RequestResult. On a success status, a non-empty body is decoded and returned
 * with the status and headers. On any other status, the body is decoded as an ErrorResponse and
 * wrapped in a CallResponse. If reading or decoding the response fails, or the request itself
 * throws, the error is logged and returned as a result with status -1 instead of being thrown.
 * Cancellation is the exception and is rethrown.
 */
package app.meeting4

import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonObject
import app.context.MeetingClient
import kotlin.coroutines.cancellation.CancellationException

internal class StartMeetingCoroutine(
    private val repository: MeetingsRepository,
    private val meetingId: String,
    private val sessionId: String,
    private val hostId: String,
    private val token: String,
    private val audioEnabled: Boolean,
    private val videoEnabled: Boolean,
    private val displayName: String,
    private val requestBody: JsonObject,
    private val region: String,
    private val timestamp: Long?,
    private val micMuted: Boolean,
    private val cameraOff: Boolean,
    private val recordingEnabled: Boolean,
    private val waitingRoom: Boolean,
    private val guestAccess: Boolean,
) {
    suspend fun run(): RequestResult {
        try {
            val result = repository.meetingsApi.initiateConference(
                meetingId, sessionId, hostId, token,
                audioEnabled, videoEnabled, displayName,
                requestBody, region, timestamp,
                micMuted, cameraOff, recordingEnabled,
                waitingRoom, guestAccess,
                this,
            )
            try {
                // The body is read once here and used by both the success and error branches.
                val body = result.bodyAsText()
                if (HttpUtils.isSuccessful(result.status)) {
                    val data = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(yg0.x3_2.b, body)
                    } else null
                    val logger = MeetingClient.logger
                    // Successful "wmsevent" requests are not logged
                    if (logger != null && !result.call.request.url.D().contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            "method=${result.request.method}, api=${result.call}, " +
                                "requestTime=${result.requestTime.timestamp}, " +
                                "responseTime=${result.responseTime.timestamp}"
                        )
                    }
                    // Headers are returned only on success; the error results pass null.
                    return RequestResult(data, null, result.status.value, result.headers.toMap())
                }
                // An empty error body leaves errorData null, so ErrorInfo gets null error, message
                // and code.
                val errorData = if (body.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                } else null
                MeetingClient.logger?.logError(
                    "RTCPMeetingsResponse",
                    "method=${result.request.method}, api=${result.call}, " +
                        "requestTime=${result.requestTime.timestamp}, " +
                        "responseTime=${result.responseTime.timestamp},\n\terrorData=$errorData"
                )
                return RequestResult(
                    null,
                    CallResponse(
                        result.status.value,
                        ErrorInfo(errorData?.error, errorData?.message, errorData?.code),
                    ),
                    result.status.value,
                    null,
                )
            } catch (e: Throwable) {
                // Rethrowing cancellation keeps coroutine cancellation working instead of turning
                // it into an error result.
                if (e is CancellationException) throw e
                MeetingClient.logger?.logError(
                    "RTCPMeetingsResponse",
                    "method=${result.request.method}, api=${result.call}, " +
                        "requestTime=${result.requestTime.timestamp}, " +
                        "responseTime=${result.responseTime.timestamp},\n\tthrowable=${e.stackTraceToString()}"
                )
                val statusCode = result.status.value
                // The HTTP status goes into CallResponse and ErrorInfo, while the result's own
                // status is -1 because the response could not be processed. The body is read again
                // inside runCatching, so a second failure gives null instead of throwing.
                return RequestResult(
                    null,
                    CallResponse(statusCode, ErrorInfo(runCatching { result.bodyAsText() }.getOrNull(), null, statusCode), e),
                    -1,
                    null,
                )
            }
        } catch (e: Throwable) {
            // This is reached when the request call itself throws, so there is no response to
            // describe and the result carries only the throwable.
            if (e is CancellationException) throw e
            MeetingClient.logger?.logError(
                "RTCPMeetingsResponse",
                "api=startMeeting, throwable=${e.stackTraceToString()}"
            )
            return RequestResult(null, CallResponse(null, null, e), -1, null)
        }
    }
}
