/*
 * Calls the removeCoHost API and wraps the outcome in a RequestResult rather than throwing. A
 * status accepted by isSupportedMethod yields the JSON-decoded body with status and headers. Any
 * other status yields a CallResponse built from an ErrorResponse body. A failure while reading or
 * decoding the body, or while making the call, yields code -1 with the throwable. Logging runs
 * only when MeetingClient.logger is set.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import kotlinx.serialization.json.JsonElement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun MeetingsRepository.rtcpMeetingsRequest(conferenceId: String, token: String): RequestResult {
    try {
        val response = this.api.removeCoHost(conferenceId, token)
        try {
            val bodyString = response.bodyAsText()
            val jsonObj = MeetingApiUtils.json
            if (response.status.isSupportedMethod()) {
                // An empty body gives null data rather than a decode error.
                val decodedData = if (bodyString.length > 0) {
                    jsonObj.decodeFromString(JsonElement.serializer(), bodyString)
                } else {
                    null
                }
                val log = MeetingClient.logger
                // Responses of the wmsevent endpoint are not logged
                if (log != null && !response.call.request.url.toString().contains("wmsevent")) {
                    log.debug("RTCPMeetingsResponse", "method=${response.request.method},"
                            + " api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}")
                }
                return RequestResult(decodedData, null, response.status.value, response.headers.toMap())
            } else {
                val errorData = if (bodyString.length > 0) {
                    // A non-empty error body must parse as ErrorResponse; a parse failure drops to
                    // the inner catch.
                    jsonObj.decodeFromString(ErrorResponse.serializer(), bodyString)
                } else {
                    null
                }
                val log = MeetingClient.logger
                if (log != null) {
                    log.log("RTCPMeetingsResponse",
                        "method=${response.request.method}," + " api=${response.call}, requestTime=${response.requestTime.timestamp}," +
                                " responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData")
                }
                // An empty error body leaves every ErrorInfo field null, and headers are not
                // returned on failure.
                return RequestResult(null, CallResponse(response.status.value, ErrorInfo(errorData?.error, errorData?.message, errorData?.code)), response.status.value, null)
            }
        } catch (e: Throwable) {
            val log = MeetingClient.logger
            log?.log("RTCPMeetingsResponse", "method=${response.request.method}," +
                    " api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}" + ",\n" +
                    "\tthrowable=${e.stackTraceToString()}")
            // Both CallResponse codes take the HTTP status while the result code is -1. The raw
            // body is read again into ErrorInfo's first field, and if that read throws, the outer
            // catch handles it.
            val statusCode = response.status.value
            val errorCode = response.status.value
            val errorBody = response.bodyAsText()
            return RequestResult(null, CallResponse(statusCode, ErrorInfo(errorBody, null, errorCode), e), -1, null)
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so that the calling coroutine still stops.
        if (e is CancellationException) throw e
        val log = MeetingClient.logger
        if (log != null) {
            ErrorLogger.logError(e, "api=removeCoHost, throwable=", log, "RTCPMeetingsResponse")
        }
        // No response exists here, so status and error info are null and only the throwable is
        // kept.
        return RequestResult(null, CallResponse(null, null, e), -1, null)
    }
}
