/*
 * Sends an end-conference request through the repository's API and turns the outcome into a
 * RequestResult. A status that passes isSupportedMethod yields decoded JSON, or null for an empty
 * body, together with the status and headers. Any other status yields a CallResponse built from
 * the decoded ErrorResponse. Failures while reading or decoding a response, and failures of the
 * request itself, are logged and returned with status -1. CancellationException is rethrown in
 * both catches so that coroutine cancellation is not turned into a result.
 */
package app.meeting4

import kotlinx.serialization.json.JsonElement
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.coroutines.CoroutineScope
import app.context.MeetingClient
import kotlin.coroutines.cancellation.CancellationException

class RtcpMeetingsRequestContinuation(
    private val repository: MeetingsRepository,
    private val conferenceId: String,
    private val timeoutInSec: Long?
) : suspend (CoroutineScope) -> RequestResult {
    override suspend fun invoke(scope: CoroutineScope): RequestResult {
        return try {
            val response = repository.api.endConference(conferenceId, timeoutInSec)
            try {
                val responseString = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    // An empty body gives null data instead of a decoding error, because
                    // decodeFromString is skipped.
                    val data = if (responseString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), responseString)
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    // Responses of WMS event calls are not logged
                    if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                        )
                    }
                    // On success the error slot stays null, and the status code and headers are
                    // passed on.
                    RequestResult(data, null, response.status.value, response.headers.toMap())
                } else {
                    // A non-empty error body must parse as ErrorResponse; if parsing throws, the
                    // inner catch below handles it.
                    var errorResponse: ErrorResponse? = null
                    if (responseString.isNotEmpty()) {
                        errorResponse = MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), responseString)
                    }
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorResponse"
                    )
                    val errorInfo = ErrorInfo(
                        errorResponse?.error,
                        errorResponse?.message,
                        errorResponse?.code
                    )
                    val result = CallResponse(response.status.value, errorInfo)
                    // Unlike the success path, no headers are kept, and the status still carries
                    // the real HTTP code.
                    RequestResult(null, result, response.status.value, null)
                }
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}"
                )
                // Both codes take the HTTP status, while the result's own status becomes -1 to
                // mark that the response could not be processed.
                val statusCode = response.status.value
                val errorCode = response.status.value
                // The body is read a second time here, and a failure in this read leaves the
                // error text null.
                val errorBody = runCatching { response.bodyAsText() }.getOrNull()
                RequestResult(
                    null,
                    CallResponse(statusCode, ErrorInfo(errorBody, null, errorCode), throwable),
                    -1,
                    null
                )
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            val logger = MeetingClient.logger
            if (logger != null) {
                ErrorLogger.logError(throwable, "api=stopScreenShare, throwable=", logger, "RTCPMeetingsResponse")
            }
            // No response exists in this branch, so the CallResponse carries only the throwable,
            // and the status is -1.
            RequestResult(
                null,
                CallResponse(null, null, throwable),
                -1,
                null
            )
        }
    }
}
