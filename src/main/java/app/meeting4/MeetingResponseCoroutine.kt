/*
 * Performs the downstream-status request through the repository API and turns every outcome into a
 * RequestResult instead of throwing. The outer try covers the call itself, and the inner one
 * covers reading and decoding the response. Both rethrow CancellationException, so coroutine
 * cancellation still propagates. Success is decided by isSupportedMethod on the status; any other
 * status yields decoded error details.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun meetingResponseCoroutine(
    meetingsRepository: MeetingsRepository,
    url: String,
    isFirstAttempt: Boolean,
    requestDeadline: Long?
): RequestResult {
    try {
        val response =
            meetingsRepository.api.updateDownstreamStatus(url, isFirstAttempt, requestDeadline)
        try {
            val body = response.bodyAsText()
            if (response.status.isSupportedMethod()) {
                val data = if (body.isNotEmpty()) {
                    // A non-empty body must decode as Unit, so success data is only Unit or null;
                    // a body that fails to decode throws into the catch below.
                    MeetingApiUtils.json.decodeFromString<Unit>(body)
                } else {
                    null
                }
                val log = MeetingClient.logger
                // Requests to wmsevent are not logged on success
                if (log != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                    val request = response.request
                    log.debug(
                        "RTCPMeetingsResponse",
                        "method=" + request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp
                    )
                }
                // Only the success result carries the response headers.
                return RequestResult(data, null, response.status.value, response.headers.toMap())
            }
            var errorData: ErrorResponse? = null
            if (body.isNotEmpty()) {
                // An error body that fails to decode as ErrorResponse also throws into the catch
                // below, which turns an HTTP error into a -1 result.
                errorData = MeetingApiUtils.json.decodeFromString<ErrorResponse>(body)
            }
            val log = MeetingClient.logger
            if (log != null) {
                val request = response.request
                log.error(
                    "RTCPMeetingsResponse",
                    "method=" + request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\terrorData=" + errorData
                )
            }
            val errorInfo = CallResponse(
                response.status.value,
                ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
            )
            // Here the result status equals the HTTP code; with an empty body the ErrorInfo holds
            // three nulls.
            return RequestResult(null, errorInfo, response.status.value, null)
        } catch (
            e: Throwable
        ) {
            if (e is CancellationException) throw e
            val log = MeetingClient.logger
            if (log != null) {
                val request = response.request
                log.error(
                    "RTCPMeetingsResponse",
                    "method=" + request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\tthrowable=" + e.stackTraceToString()
                )
            }
            // The result's own status is -1, while the HTTP code is kept inside CallResponse both
            // as the status and as the error code.
            val statusCode = response.status.value
            val errorCode = response.status.value
            // Reading the body a second time can throw again; the error text is then null.
            val body = runCatching { response.bodyAsText() }.getOrNull()
            return RequestResult(
                null,
                CallResponse(statusCode, ErrorInfo(body, null, errorCode), e),
                -1,
                null
            )
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "api=updateIncomingVideoState, throwable=" + e.stackTraceToString()
        )
        // No response exists here, so CallResponse carries only the throwable and the status is
        // -1.
        return RequestResult(null, CallResponse(null, null, e), -1, null)
    }
}
