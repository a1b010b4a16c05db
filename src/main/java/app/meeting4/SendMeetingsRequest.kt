/*
 * Sends one mexAcknowledgement call through the repository's api and turns the outcome into a
 * RequestResult. A supported status yields decoded Unit data (null on an empty body), the status
 * and the headers. Any other status yields a CallResponse carrying the decoded ErrorResponse
 * fields. Failures while reading the response or making the call are logged and returned with
 * status -1, while coroutine cancellation is rethrown.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.meeting3.LayoutMode
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

class SendMeetingsRequest(
    private val repository: MeetingsRepository, private val label: String,
    private val layoutMode: LayoutMode,
    private val parameters: Map<String, Any?>,
) {
    /**
     * Never throws from a request failure: every error becomes a RequestResult with an ApiError, and
     * a status of -1 when no usable response was read.
     */
    suspend fun send(): RequestResult {
        try {
            val response = repository.api.mexAcknowledgement(label, layoutMode, parameters)
            // The inner try covers reading and decoding the response, so its failures can still
            // report the received status and body.
            try {
                val body = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    // An empty body gives null data without a decode attempt; a non-empty body
                    // must decode as Unit.
                    val data = if (body.length > 0) {
                        MeetingApiUtils.json.decodeFromString(Unit.serializer(), body)
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    // Responses of wmsevent calls are not logged.
                    if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                        logger.log(
                            TAG,
                            "method=${response.request.method}, api=${response.call}, " +
                                "requestTime=${response.requestTime.timestamp}, " +
                                "responseTime=${response.responseTime.timestamp}",
                        )
                    }
                    // Success is the only path that returns the response headers.
                    return RequestResult(data, null, response.status.value, response.headers.toMap())
                }
                // A non-empty error body is decoded as ErrorResponse; an empty one leaves every
                // ErrorInfo field null.
                val errorData = if (body.length > 0) {
                    MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                } else {
                    null
                }
                MeetingClient.logger?.error(
                    TAG,
                    "method=${response.request.method}, api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData",
                )
                val status = response.status.value
                val details = ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
                return RequestResult(null, CallResponse(status, details), response.status.value, null)
            } catch (error: Throwable) {
                // Cancellation is passed on so the calling coroutine still stops.
                if (error is CancellationException) throw error
                MeetingClient.logger?.error(
                    TAG,
                    "method=${response.request.method}, api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp}," +
                        "\n\tthrowable=${error.stackTraceToString()}",
                )
                val status = response.status.value
                val code = response.status.value
                // The body is read again for the error info, and if that read also throws, it is
                // stored as null. For example, a status 500 whose error body fails to decode gives
                // ErrorInfo(body, null, 500) inside a result with status -1.
                val body = runCatching { response.bodyAsText() }.getOrNull()
                return RequestResult(null, CallResponse(status, ErrorInfo(body, null, code), error), -1, null)
            }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            MeetingClient.logger?.let { ErrorLogger.logError(error, "api=mexAcknowledgement, throwable=", it, TAG) }
            // No response exists here, so the CallResponse carries only the throwable.
            return RequestResult(null, CallResponse(null, null, error), -1, null)
        }
    }

    companion object {
        private const val TAG = "RTCPMeetingsResponse"
    }
}
