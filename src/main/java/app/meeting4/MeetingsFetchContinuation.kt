/*
 * Posts a reject-all request for the given participant ids and turns each outcome into a
 * RequestResult. When status.isSupportedMethod() holds, the body is decoded as Unit and the status
 * and headers are kept. Any other status decodes an ErrorResponse into CallResponse and ErrorInfo.
 * A failure while reading or decoding the response is logged and returned with status -1. A
 * failure of the call itself gives a CallResponse that holds only the throwable.
 * CancellationException is rethrown at both levels, so coroutine cancellation still propagates.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException
import app.context.MeetingClient

/** Sends a reject-all request to the backend for pending join requests. */
suspend fun rejectAllJoinRequest(
    repository: MeetingsRepository,
    conferenceId: String,
    participantIds: List<String>
): RequestResult {
    return try {
        val response = repository.api.rejectAll(conferenceId, participantIds)

        try {
            val responseText = response.bodyAsText()

            if (response.status.isSupportedMethod()) {
                // An empty body skips decoding and leaves body null. A non-empty body that fails
                // to decode falls into the inner catch.
                val body = if (responseText.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString<Unit>(responseText)
                } else {
                    null
                }

                val logger = MeetingClient.logger
                // Responses on wmsevent paths are not traced
                if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                    logger.debug(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                    )
                }

                RequestResult(body, null, response.status.value, response.headers.toMap())
            } else {
                var errorData: ErrorResponse? = null

                // An empty error body leaves errorData null, so ErrorInfo is built with all
                // three fields null.
                if (responseText.isNotEmpty()) {
                    errorData = MeetingApiUtils.json.decodeFromString<ErrorResponse>(responseText)
                }

                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, " +
                    "requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}," +
                    "\n\terrorData=${errorData}"
                )

                val callResult = CallResponse(
                    response.status.value,
                    ErrorInfo(
                        errorData?.error,
                        errorData?.message,
                        errorData?.code
                    )
                )

                // On an error status the headers are dropped; only the status and the CallResponse
                // are returned.
                RequestResult(null, callResult, response.status.value, null)
            }
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, " +
                "requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}," +
                "\n\tthrowable=${error.stackTraceToString()}"
            )
            val statusCode = response.status.value
            // The raw body text becomes ErrorInfo's first field and the HTTP status its third,
            // while the RequestResult itself reports -1.
            val callResult = CallResponse(statusCode, ErrorInfo(response.bodyAsText(), null, statusCode), error)
            RequestResult(null, callResult, -1, null)
        }
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        val logger = MeetingClient.logger
        logger?.error(
            "RTCPMeetingsResponse",
            "api=rejectAllJoinRequest, throwable=${error.stackTraceToString()}"
        )
        // No response exists here, so the status and error info are null and only the throwable is
        // carried.
        RequestResult(null, CallResponse(null, null, error), -1, null)
    }
}
