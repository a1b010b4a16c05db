/*
 * Sends a reject-share call for the given content type and returns failures as a RequestResult
 * instead of throwing them, except for cancellation. The inner try reads the response. A success
 * status decodes an optional Unit body and logs the timing. Any other status decodes an
 * ErrorResponse and logs it. An exception while reading or decoding is logged and reported
 * together with the raw body. The outer catch handles a request that failed before any response
 * arrived.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException
import app.meeting3.ShareContentType

internal suspend fun MeetingsRepository.rejectShareRequest(
    confId: String,
    userId: String,
    contentType: ShareContentType
): RequestResult = try {
    val response = api.rejectShare(confId, userId, contentType.value)
    try {
        val body = response.bodyAsText()
        if (response.status.isSupportedMethod()) {
            // An empty success body gives null data rather than a decode error.
            val data = if (body.isNotEmpty()) json.decodeFromString<Unit>(body) else null
            val logger = MeetingClient.logger
            // Successful wmsevent calls are not logged.
            if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                logger.log(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                )
            }
            // A success result carries the data, no error, the HTTP status and the headers as a
            // map.
            RequestResult(data, null, response.status.value, response.headers.toMap())
        } else {
            // An empty error body leaves error, message and code null, but the HTTP status is
            // still reported.
            val errorData = if (body.isNotEmpty()) json.decodeFromString<ErrorResponse>(body) else null
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
            )
            RequestResult(
                null,
                CallResponse(response.status.value, ErrorInfo(errorData?.error, errorData?.message, errorData?.code)),
                response.status.value,
                null
            )
        }
    } catch (throwable: Throwable) {
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}"
        )
        val statusCode = response.status.value
        // The raw body text becomes the error text, and the status is kept inside CallResponse
        // while the top-level code is -1.
        RequestResult(null, CallResponse(statusCode, ErrorInfo(response.bodyAsText(), null, statusCode), throwable), -1, null)
    }
} catch (throwable: Throwable) {
    // Rethrowing lets coroutine cancellation propagate instead of being returned as an error
    // result.
    if (throwable is CancellationException) throw throwable
    MeetingClient.logger?.error("RTCPMeetingsResponse", "api=rejectShareRequest, throwable=${throwable.stackTraceToString()}")
    // No response exists here, so there is no HTTP status and the code is -1.
    RequestResult(null, CallResponse(null, null, throwable), -1, null)
}
