/*
 * Sends a remove-from-spotlight request through meetingsApi and turns every outcome into a
 * RequestResult instead of throwing, except for coroutine cancellation. The outer try covers the
 * request itself, and the inner try covers reading and decoding the response. Each error path logs
 * through MeetingClient.logger when one is set. Success results carry the decoded body and the
 * response headers. Error results carry a CallResponse, and their third value is -1 whenever an
 * exception was caught.
 */
package app.meeting4

import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.decodeFromString
import app.context.MeetingClient
import kotlin.coroutines.cancellation.CancellationException

suspend fun MeetingsNetworkRepository.removeFromSpotlight(
    conferenceId: String,
    userId: String,
    messageTime: Long?
): RequestResult = coroutineScope {
    try {
        val response = meetingsApi.removeFromSpotlight(conferenceId, userId, messageTime)
        try {
            val body = response.bodyAsText()
            if (isSuccessful(response.status)) {
                // An empty body gives a null result. A non-empty body that the Unit serializer
                // rejects throws and is handled by the inner catch, even though the status was a
                // success.
                val result = if (body.isNotEmpty()) json.decodeFromString<Unit>(body) else null
                val logger = MeetingClient.logger
                // Successful event-channel requests are not logged.
                if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                    logger.debug(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                    )
                }
                // The third argument is the HTTP status, and headers are copied into a map only on
                // this path.
                RequestResult(result, null, response.status.value, response.headers.toMap())
            } else {
                // A non-empty error body that is not valid ErrorResponse throws here and lands in the
                // inner catch.
                val errorData = if (body.isNotEmpty()) json.decodeFromString<ErrorResponse>(body) else null
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
                )
                RequestResult(
                    null,
                    errorInfo = CallResponse(
                        responseCode = response.status.value,
                        responseError = ResponseError(errorData?.message, errorData?.description, errorData?.code)
                    ),
                    response.status.value,
                    null
                )
            }
        } catch (t: Throwable) {
            // Rethrowing cancellation keeps the coroutine cancellable. Every other throwable
            // becomes a result.
            if (t is CancellationException) throw t
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${t.stackTraceToString()}"
            )
            val responseCode = response.status.value
            val statusCode = response.status.value
            // Example: a 500 response whose body is not ErrorResponse JSON ends up here with -1 as
            // the third value. responseCode is 500, and the raw body, if it can be read again,
            // becomes the error message.
            RequestResult(
                null,
                errorInfo = CallResponse(
                    responseCode = responseCode,
                    responseError = ResponseError(runCatching { response.bodyAsText() }.getOrNull(), null, statusCode),
                    responseException = t
                ),
                -1,
                null
            )
        }
    } catch (t: Throwable) {
        if (t is CancellationException) throw t
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "api=removeFromSpotlight, throwable=${t.stackTraceToString()}"
        )
        // No response exists at this point, so responseCode is null and only the exception is
        // kept.
        RequestResult(
            null,
            errorInfo = CallResponse(
                responseCode = null,
                responseError = null,
                responseException = t
            ),
            -1,
            null
        )
    }
}
