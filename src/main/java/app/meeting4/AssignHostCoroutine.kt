/*
 * Calls the assign-host endpoint for one conference and user and reports the outcome as a
 * RequestResult rather than throwing. A status that passes isSupportedMethod yields decoded data
 * plus headers. Any other status yields the decoded ErrorResponse inside a CallResponse. A failure
 * while reading or decoding the body yields an error that keeps the HTTP status, with status -1. A
 * failure before any response exists yields an error holding only the throwable. Coroutine
 * cancellation is rethrown instead of reported.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun assignHostCoroutine(repository: MeetingsRepository, conferenceId: String, userId: String, token: String): RequestResult {
    try {
        val response: HttpResponse =
            repository.api.assignHost(conferenceId, userId, token)
        try {
            // The body is read once up front so either branch can decode it; an empty body skips
            // decoding and leaves data or apiError null.
            val body = response.bodyAsText()
            if (response.status.isSupportedMethod()) {
                // The success payload is decoded as Unit, so data is Unit for a non-empty body and
                // null for an empty one; a body that Unit's serializer rejects throws into the
                // inner catch.
                val data = if (body.isNotEmpty()) json.decodeFromString(Unit.serializer(), body) else null
                val logger = MeetingClient.logger
                // WMS event calls are not logged
                if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                    logger.debug(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                    )
                }
                // Headers are returned only on this path; both error paths set headers to null.
                return RequestResult(
                    data = data,
                    error = null,
                    status = response.status.value,
                    headers = response.headers.toMap()
                )
            }
            // A malformed error body also lands in the inner catch, which reports it with status
            // -1.
            val apiError = if (body.isNotEmpty()) json.decodeFromString(app.meeting4.ErrorResponse.serializer(), body) else null
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}," + "\n" +
                        "\terrorData=$apiError"
            )
            return RequestResult(
                data = null,
                error = CallResponse(response.status.value, ErrorInfo(
                        error = apiError?.error,
                        message = apiError?.message,
                        code = apiError?.code
                    )
                ),
                status = response.status.value,
                headers = null
            )
        } catch (throwable: Throwable) {
            // Rethrowing cancellation lets the calling coroutine stop instead of turning
            // cancellation into an error result; the outer catch does the same.
            if (throwable is CancellationException) throw throwable
            // Reached when reading or decoding the body fails. The HTTP status is kept in sdkCode
            // and code, while status is set to -1.
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}," + "\n" +
                        "\tthrowable=${throwable.stackTraceToString()}"
            )
            val sdkCode = response.status.value
            val code = response.status.value
            // The body is read again only to attach it as raw text; runCatching turns a failed
            // second read into null.
            val errorBody = runCatching { response.bodyAsText() }.getOrNull()
            return RequestResult(
                data = null,
                error = CallResponse(sdkCode, ErrorInfo(
                        error = errorBody,
                        message = null,
                        code = code
                    ), throwable),
                status = -1,
                headers = null
            )
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        // Reached when the request itself throws, so no status or body is available to report.
        MeetingClient.logger?.error("RTCPMeetingsResponse", "api=assignHost, throwable=${throwable.stackTraceToString()}")
        return RequestResult(
            data = null,
            error = CallResponse(null, null, throwable),
            status = -1,
            headers = null
        )
    }
}
