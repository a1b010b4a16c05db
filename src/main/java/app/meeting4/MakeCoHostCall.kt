/*
 * Sends the make-cohost request through the repository's API and turns the HTTP response into a
 * RequestResult. A supported status decodes a non-empty body as a JSON string and returns it with
 * the status and headers. Any other status decodes the body as an ErrorResponse and copies its
 * fields into a CallResponse. A failure while reading or decoding the response is logged and
 * reported with top-level status -1, while the HTTP status stays inside CallResponse. A failure of
 * the request itself yields a CallResponse with no status or ErrorInfo. Cancellation is rethrown
 * in both catch blocks, so cancelling the caller's coroutine still propagates.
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
 * Never throws: every failure comes back as a RequestResult, with status -1 when an exception
 * was caught.
 */
internal suspend fun makeCoHostCall(
    repository: MeetingsRepository,
    meetingId: String,
    authorization: String,
): RequestResult = try {
    val response = repository.api.makeCohost(meetingId, authorization)
    try {
        // The body is read once and used by both branches, so a malformed JSON body on either path
        // ends in the inner catch.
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
            RequestResult(
                data = successData,
                error = null,
                status = response.status.value,
                headers = response.headers.toMap(),
            )
        } else {
            // An empty error body leaves errorData null, so error, message and code in
            // ErrorInfo are all null.
            val errorData = if (body.isNotEmpty()) {
                MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
            } else {
                null
            }
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
            )
            // Headers are dropped on this path, and the HTTP code appears both as the top-level
            // status and inside CallResponse.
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
        // Rethrown so that cancelling the calling coroutine is not turned into a failed
        // RequestResult.
        if (e is CancellationException) throw e
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${e.stackTraceToString()}"
        )
        // Reads the body a second time to keep the raw text as the error, while the top-level
        // status is set to -1.
        val statusCode = response.status.value
        // runCatching stops a failing second read from escaping; in that case the error text is
        // null.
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
    // Reached when makeCohost itself throws, before any response exists, so only the throwable can
    // be reported.
    if (e is CancellationException) throw e
    MeetingClient.logger?.error(
        "RTCPMeetingsResponse",
        "api=makeCoHost, throwable=${e.stackTraceToString()}"
    )
    RequestResult(
        data = null,
        error = CallResponse(null, null, e),
        status = -1,
        headers = null,
    )
}
