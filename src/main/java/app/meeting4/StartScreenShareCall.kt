/*
 * Starts a screen share through the repository's API and turns the HTTP response into a
 * RequestResult. The requested width and height are sent as decimal strings. A supported status
 * decodes a non-empty body as a JSON string and returns it with the status and headers. Any other
 * status decodes the body as an ErrorResponse and copies its code, message and error into a
 * CallResponse. Failures while reading or decoding the response are logged and reported with
 * status -1. Failures of the request itself yield a CallResponse holding only the throwable.
 * Cancellation is always rethrown so that coroutine cancellation propagates.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

/**
 * Never throws: all failures come back as a RequestResult, with status -1 when an exception
 * was caught.
 */
internal suspend fun startScreenShareCall(
    repository: MeetingsRepository,
    meetingId: String,
    authorization: String,
    participantId: String,
    width: Int,
    height: Int,
    startTime: Long?,
    name: String?,
    replace: Boolean,
): RequestResult = try {
    // The width and height Ints become strings here, for example 1280 becomes "1280". startTime
    // and name are passed through even when null.
    val response = repository.api.startScreenShareDetailed(
        meetingId = meetingId,
        // Named so in this file, these carry the upstream's offer SDP and its candidate (shareModeSync).
        sdp = authorization,
        sessionId = participantId,
        width = width.toString(),
        height = height.toString(),
        startTime = startTime,
        name = name,
        replace = replace,
    )
    try {
        // The body is read once and used by both branches, so a decoding failure in either branch
        // ends in the inner catch below.
        val body = response.bodyAsText()
        if (response.status.isSupportedMethod()) {
            val successData =
                if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(String.serializer(), body) else null
            val logger = MeetingClient.logger
            // Paths containing "wmsevent" are not logged
            if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                logger.debug(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                )
            }
            // Successful results keep the response headers, but error results do not.
            RequestResult(
                data = successData,
                error = null,
                status = response.status.value,
                headers = response.headers.toMap(),
            )
        } else {
            // An empty error body leaves errorData null, so every field of the ErrorInfo below is
            // null.
            val errorData = if (body.isNotEmpty()) {
                MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
            } else {
                null
            }
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
            )
            RequestResult(
                data = null,
                error = CallResponse(
                    response.status.value,
                    ErrorInfo(
                        code = errorData?.code,
                        message = errorData?.message,
                        error = errorData?.error
                    )
                ),
                status = response.status.value,
                headers = null,
            )
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled caller does not receive a failed
        // RequestResult instead.
        if (e is CancellationException) throw e
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${e.stackTraceToString()}"
        )
        val statusCode = response.status.value
        // Re-reads the body to keep the raw text as the error message; the outer status
        // becomes -1 while CallResponse keeps the real one.
        val errorBody = runCatching { response.bodyAsText() }.getOrNull()
        RequestResult(
            data = null,
            error = CallResponse(
                statusCode,
                ErrorInfo(errorBody, null, statusCode),
                e,
            ),
            status = -1,
            headers = null,
        )
    }
} catch (e: Throwable) {
    // Reached when startScreenShareDetailed throws before a response exists, so there is no status
    // or body to report.
    if (e is CancellationException) throw e
    MeetingClient.logger?.error(
        "RTCPMeetingsResponse",
        "api=startScreenShare, throwable=${e.stackTraceToString()}"
    )
    RequestResult(
        data = null,
        error = CallResponse(null, null, e),
        status = -1,
        headers = null,
    )
}
