/*
 * Sends one request through the repository's api and turns every outcome into a RequestResult
 * instead of throwing, except coroutine cancellation, which is rethrown. A status accepted by
 * isSupportedMethod yields decoded data and the response headers. Any other status yields a
 * CallResponse built from a decoded ErrorResponse. A failure while reading or decoding the
 * response yields a CallResponse that carries the throwable, with status -1. A failure before any
 * response exists yields a CallResponse holding only the throwable.
 */
package app.meeting4

import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import kotlin.coroutines.cancellation.CancellationException

suspend fun MeetingsRepository.meetingRequestCoroutine(conferenceId: String?, sessionId: String?, stageId: String?, messageTime: Long?): RequestResult {
    // The outer try covers only sending the request, and the inner try covers reading, decoding
    // and logging once a response exists, so each catch knows whether response can be used.
    return try {
        val response = this.api.uploadProfileImage(conferenceId, sessionId, stageId, messageTime)
        try {
            val body = response.bodyAsText()
            if (response.status.isSupportedMethod()) {
                val format = MeetingApiUtils.json
                val data = if (body.length > 0) {
                    // Decoding with Unit's serializer keeps the success payload empty; an empty
                    // body skips decoding and leaves data null.
                    format.decodeFromString(Unit.serializer(), body)
                } else {
                    null
                }
                val logger2 = MeetingClient.logger
                // Successful wmsevent calls are not logged
                if (logger2 != null && !response.call.request.url.toString().contains("wmsevent")) {
                    logger2.debug("RTCPMeetingsResponse", "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}")
                }
                RequestResult(data, null, response.status.value, response.headers.toMap())
            } else {
                val format = MeetingApiUtils.json
                // An empty error body gives a null errVal, and every ErrorInfo field built from it
                // is then null.
                val errVal = if (body.length > 0) {
                    format.decodeFromString(ErrorResponse.serializer(), body)
                } else {
                    null
                }
                val logger2 = MeetingClient.logger
                logger2?.error("RTCPMeetingsResponse", "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\t" + "errorData=$errVal")
                RequestResult(
                    null, CallResponse(
                        response.status.value,
                        ErrorInfo(errVal?.error, errVal?.message, errVal?.code)
                    ), response.status.value, null
                )
            }
        } catch (responseThrowable: Throwable) {
            // Cancellation must propagate so the coroutine stops; folding it into a RequestResult
            // would hide it from the caller.
            if (responseThrowable is CancellationException) throw responseThrowable
            val logger2 = MeetingClient.logger
            if (logger2 != null) {
                logger2.error("RTCPMeetingsResponse", "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\t" + "throwable=${responseThrowable.stackTraceToString()}")
            }
            val responseCode = response.status.value
            val errorCode = response.status.value
            // The body is read a second time here. If this read throws, the error text is
            // null.
            val errorBody = runCatching { response.bodyAsText() }.getOrNull()
            // The HTTP status goes into CallResponse and ErrorInfo, while the result's own status
            // is -1 and its headers are null.
            RequestResult(
                null, CallResponse(responseCode, ErrorInfo(errorBody, null, errorCode),
                    responseThrowable), -1, null
            )
        }
    } catch (requestThrowable: Throwable) {
        if (requestThrowable is CancellationException) throw requestThrowable
        val logger2 = MeetingClient.logger
        if (logger2 != null) {
            ErrorLogger.logError(requestThrowable, "api=profileImage, throwable=", logger2, "RTCPMeetingsResponse")
        }
        // No response exists here, so the status and error info are null and the result's status
        // is -1.
        RequestResult(
            null, CallResponse(null, null,
                requestThrowable), -1, null
        )
    }
}
