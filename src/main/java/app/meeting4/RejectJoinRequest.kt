/*
 * Calls the rejectJoin API for a meeting and user and turns the outcome into a RequestResult.
 * Statuses accepted by isSupportedMethod return the body parsed as a JsonElement with the headers.
 * Other statuses return ErrorResponse fields inside a CallResponse. A failure while reading or
 * parsing the response, or one from the call itself, returns a CallResponse carrying the throwable
 * and a status field of -1. CancellationException is rethrown in both catch blocks so that
 * coroutine cancellation is not turned into a result.
 */
package app.meeting4

import kotlinx.serialization.json.JsonElement
import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

class RejectJoinRequest(
    private val client: MeetingsRepository,
    private val meetingId: String,
    private val userId: String
) {
    suspend operator fun invoke(): RequestResult {
        try {
            // Exceptions thrown here have no response to describe, so they skip the inner handler
            // and go to the outer catch.
            val response = client.api.rejectJoin(meetingId, userId)

            try {
                val body = response.bodyAsText()

                if (response.status.isSupportedMethod()) {
                    // An empty body yields null data instead of a decode failure.
                    val data = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), body)
                    } else {
                        null
                    }
                    MeetingClient.logger?.let {
                        // Event polling responses are not logged on success
                        if (!response.call.request.url.toString().contains("wmsevent")) {
                            it.log(
                                "RTCPMeetingsResponse",
                                "method=" + response.request.method + ", api=" + response.call +
                                    ", requestTime=" + response.requestTime.timestamp +
                                    ", responseTime=" + response.responseTime.timestamp
                            )
                        }
                    }
                    // Headers are returned only on this success path; the error paths pass null.
                    return RequestResult(data, null, response.status.value, response.headers.toMap())
                }

                // Error bodies are parsed as ErrorResponse; an empty body leaves the error fields
                // null.
                val errorData = if (body.isNotEmpty()) {
                    // A body that does not match ErrorResponse throws here and is reported by the
                    // inner catch with a status field of -1.
                    MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                } else {
                    null
                }

                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp +
                        ", responseTime=" + response.responseTime.timestamp +
                        ",\n\terrorData=" + errorData
                )

                // Each field stays null when the body was empty.
                val errorInfo = ErrorInfo(
                    errorData?.error,
                    errorData?.message,
                    errorData?.code
                )

                return RequestResult(
                    null,
                    CallResponse(response.status.value, errorInfo),
                    response.status.value,
                    null
                )
            } catch (error: Throwable) {
                // Rethrowing keeps the caller's coroutine cancellation working instead of
                // reporting it as a failed request.
                if (error is CancellationException) throw error
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp +
                        ", responseTime=" + response.responseTime.timestamp +
                        ",\n\tthrowable=" + error.stackTraceToString()
                )
                val statusCode = response.status.value
                val code = response.status.value
                // The body is read again, and its raw text becomes ErrorInfo's first field, with
                // the HTTP status as its code.
                val body = response.bodyAsText()
                // The status code field is -1 even though the real status is kept inside
                // CallResponse.
                return RequestResult(
                    null,
                    CallResponse(statusCode, ErrorInfo(body, null, code), error),
                    -1,
                    null
                )
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.let {
                ErrorLogger.logError(
                    throwable,
                    "api=rejectJoinRequest, throwable=",
                    it,
                    "RTCPMeetingsResponse"
                )
            }
            // No response exists, so status and error info are null and only the throwable is
            // kept.
            return RequestResult(null, CallResponse(null, null, throwable), -1, null)
        }
    }
}
