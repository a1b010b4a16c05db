/*
 * Ends a conference through the repository's api and returns the outcome as a RequestResult
 * instead of throwing. A failed call gives status -1 with the throwable attached. When
 * isSupportedMethod() is true for the response, the result carries the HTTP status and headers,
 * and any body is decoded as Unit. Any other response keeps its status, and error fields are
 * decoded from an ErrorResponse body. Failures while reading or decoding are logged and reported
 * as status -1, and every catch rethrows CancellationException.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import app.context.MeetingClient
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

suspend fun MeetingsRepository.endMeeting(
    conferenceId: String,
    messageTime: Long?
): RequestResult {
    val httpResponse = try {
        api.deleteConference(conferenceId, messageTime)
    } catch (throwable: Throwable) {
        // Cancellation must propagate so the caller's coroutine scope stops; turning it into a
        // RequestResult would hide the cancel.
        if (throwable is CancellationException) throw throwable
        MeetingClient.logger?.let { logger ->
            ErrorLogger.logError(throwable, "api=endMeeting, throwable=", logger, "RTCPMeetingsResponse")
        }
        return RequestResult(data = null, error = CallResponse(null, null, throwable), status = -1)
    }
    try {
        val body = httpResponse.bodyAsText()
        // The body is read once before this branch, so both the success path and the error path
        // decode the same text.
        return if (httpResponse.status.isSupportedMethod()) {
            // A non-empty body that the Unit serializer rejects throws here, and the outer catch
            // then reports status -1.
            val message = if (body.isNotEmpty()) {
                json.decodeFromString(
                    Unit.serializer(),
                    body
                )
            } else {
                null
            }
            // The debug line is skipped for any request whose encoded path contains wmsevent.
            MeetingClient.logger?.takeIf {
                !httpResponse.call.request
                    .url.encodedPath
                    .contains("wmsevent")
            }?.debug(
                "RTCPMeetingsResponse",
                "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}"
            )
            RequestResult(
                error = null, data = message,
                status = httpResponse.status.value,
                headers = httpResponse.headers.toMap()
            )
        } else {
            // An empty error body leaves errorData null, so ErrorInfo holds three nulls while the
            // status still carries the HTTP code.
            val errorData = if (body.isNotEmpty()) {
                json.decodeFromString(
                    ErrorResponse.serializer(),
                    body
                )
            } else {
                null
            }
            MeetingClient.logger?.log(
                "RTCPMeetingsResponse",
                "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}," +
                        "\n\terrorData=$errorData"
            )
            RequestResult(
                data = null, error = CallResponse(
                    httpResponse.status.value,
                    ErrorInfo(
                        errorData?.error,
                        errorData?.message,
                        errorData?.code
                    )
                ),
                status = httpResponse.status.value
            )
        }
    } catch (throwable: Throwable) {
        // This catch is reached when a response exists but reading or decoding it failed. The
        // inner CallResponse keeps the real HTTP code and the raw body text, while the outer
        // status is set to -1.
        if (throwable is CancellationException) throw throwable
        try {
            MeetingClient.logger?.log(
                "RTCPMeetingsResponse",
                "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}," +
                        "\n\tthrowable=${throwable.stackTraceToString()}"
            )
            val status = httpResponse.status.value
            return RequestResult(
                data = null, error = CallResponse(
                    httpResponse.status.value,
                    ErrorInfo(
                        httpResponse.bodyAsText(),
                        null,
                        status
                    ),
                    throwable
                ),
                status = -1
            )
        } catch (throwable: Throwable) {
            // Logging or the second bodyAsText read can throw as well. The result then falls back
            // to carrying only the throwable, the same shape as a failed request.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.let { logger ->
                ErrorLogger.logError(throwable, "api=endMeeting, throwable=", logger, "RTCPMeetingsResponse")
            }
            return RequestResult(data = null, error = CallResponse(null, null, throwable), status = -1)
        }
    }
}
