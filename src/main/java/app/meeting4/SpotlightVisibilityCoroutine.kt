/*
 * Sends one spotlight-restriction request for a meeting and turns every outcome except
 * cancellation into a RequestResult instead of throwing. A success status yields decoded data and
 * headers. Any other status yields a decoded ErrorResponse wrapped in CallResponse. Exceptions are
 * logged and mapped to a result with status -1.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException

class SpotlightVisibilityCoroutine(
    private val repository: MeetingsRepository,
    private val meetingId: String,
    private val enabled: Boolean,
    private val timestamp: Long?,
) {
    suspend fun run(): RequestResult {
        return try {
            val response = repository.api.setSpotlightRestriction(
                meetingId, enabled, timestamp
            )
            // Failures while reading or decoding the body are caught by the inner handler, which
            // still has the response and its status; only a failure of the call itself reaches the
            // outer handler.
            try {
                val responseBody = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    val data = if (!responseBody.isNullOrEmpty()) {
                        // A body that does not decode as Unit throws and ends in the inner
                        // handler; data is Unit for a decodable non-empty body and null for an
                        // empty one.
                        MeetingApiUtils.json.decodeFromString<Unit>(responseBody)
                    } else {
                        null
                    }
                    MeetingClient.logger?.let { logger ->
                        // Event polling calls are not logged on success
                        if (!response.call.request.url.encodedPath.contains("wmsevent")) {
                            logger.log(
                                "RTCPMeetingsResponse",
                                "method=${response.request.method}, api=${response.call}, " +
                                        "requestTime=${response.requestTime.timestamp}, " +
                                        "responseTime=${response.responseTime.timestamp}",
                            )
                        }
                    }
                    // For example, a success with an empty body gives RequestResult(null, null,
                    // status, headers).
                    RequestResult(data, null, response.status.value, response.headers.toMap())
                } else {
                    val errorData = if (!responseBody.isNullOrEmpty()) {
                        MeetingApiUtils.json.decodeFromString<ErrorResponse>(responseBody)
                    } else {
                        null
                    }
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, " +
                                "requestTime=${response.requestTime.timestamp}, " +
                                "responseTime=${response.responseTime.timestamp},\n" +
                                "\terrorData=$errorData",
                    )
                    // Both the CallResponse and the result carry the real status code; only the
                    // exception paths report -1.
                    RequestResult(
                        null, CallResponse(
                            response.status.value,
                            ErrorInfo(
                                error = errorData?.error,
                                message = errorData?.message,
                                code = errorData?.code,
                            ),
                        ), response.status.value, null
                    )
                }
            } catch (throwable: Throwable) {
                // Rethrowing cancellation lets the coroutine stop instead of having the
                // cancellation turned into an error result.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, " +
                            "requestTime=${response.requestTime.timestamp}, " +
                            "responseTime=${response.responseTime.timestamp},\n" +
                            "\tthrowable=${throwable.stackTraceToString()}",
                )
                // The body is read again for the error text, and runCatching leaves that text null
                // if this read fails too; the result status is -1 while CallResponse keeps the
                // real one.
                RequestResult(
                    null,
                    CallResponse(
                        response.status.value,
                        ErrorInfo(
                            error = runCatching { response.bodyAsText() }.getOrNull(),
                            message = null,
                            code = response.status.value,
                        ),
                        throwable,
                    ),
                    -1,
                    null,
                )
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            MeetingClient.logger?.let {
                ErrorLogger.logError(t, "api=configureOtherSpeakersVisibilityInSpotlight, throwable=", it, "RTCPMeetingsResponse")
            }
            // No response exists here, so status and error info are null and only the throwable is
            // kept.
            RequestResult(null, CallResponse(null, null, t), -1, null)
        }
    }
}
