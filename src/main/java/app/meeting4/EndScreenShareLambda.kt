/*
 * Calls the end-peer-screen-share API for one meeting and session and turns every outcome into a
 * RequestResult, rethrowing only coroutine cancellation. Responses whose status passes
 * isSupportedMethod are decoded as raw JSON; others are decoded as ErrorResponse and wrapped in a
 * CallResponse. Each path logs through MeetingClient.logger when one is set.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonElement
import app.context.MeetingClient
import kotlin.coroutines.cancellation.CancellationException

class EndScreenShareLambda(val repository: MeetingsRepository, val meetingId: String, val sessionId: String) {
    suspend operator fun invoke(): RequestResult {
        return try {
            // If the request itself throws, the outer catch returns code -1 with only the
            // throwable.
            val response = repository.api.endPeerScreenShare(meetingId, sessionId)
            try {
                val body = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    // An empty body gives null data instead of a decode error.
                    val errorResponse = if (body.length > 0) MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), body) else null

                    val logger = MeetingClient.logger
                    // Requests whose URL contains wmsevent are not logged.
                    if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                        val method = response.request.method
                        logger.log("RTCPMeetingsResponse", "method=$method, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}")
                    }
                    // Success carries the decoded JSON, no error, the HTTP status and the headers
                    // as a map.
                    RequestResult(errorResponse, null, response.status.value, response.headers.toMap())
                } else {
                    // An empty error body gives an ErrorInfo with null error, message and code.
                    val errorResponse = (if (body.length > 0) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null) as ErrorResponse?
                    val logger = MeetingClient.logger
                    if (logger != null) {
                        val method = response.request.method
                        logger.error("RTCPMeetingsResponse", "method=$method, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorResponse")
                    }
                    // Error results carry no headers; the HTTP status appears both in the
                    // CallResponse and as the result code.
                    RequestResult(null, CallResponse(response.status.value, ErrorInfo(errorResponse?.error, errorResponse?.message, errorResponse?.code)), response.status.value, null)
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the calling coroutine stops instead of getting an
                // error result.
                if (throwable is CancellationException) throw throwable
                try {
                    val logger = MeetingClient.logger
                    if (logger != null) {
                        val method = response.request.method
                        logger.error("RTCPMeetingsResponse", "method=$method, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}")
                    }

                    // Reaching here means reading, decoding or logging failed. The code is -1,
                    // while the CallResponse keeps the real status and the body read again as
                    // error text.
                    RequestResult(null, CallResponse(response.status.value, ErrorInfo(response.bodyAsText(), null, response.status.value), throwable), -1, null)
                } catch (th2: Throwable) {
                    // If reading the body again or logging fails too, only this throwable is kept.
                    if (th2 is CancellationException) throw th2
                    val logger2 = MeetingClient.logger
                    if (logger2 != null) {
                        ErrorLogger.logError(th2, "api=endScreenShare, throwable=", logger2, "RTCPMeetingsResponse")
                    }
                    RequestResult(null, CallResponse(null, null, th2), -1, null)
                }
            }
        } catch (th3: Throwable) {
            if (th3 is CancellationException) throw th3
            val logger3 = MeetingClient.logger
            if (logger3 != null) {
                ErrorLogger.logError(th3, "api=endScreenShare, throwable=", logger3, "RTCPMeetingsResponse")
            }
            RequestResult(null, CallResponse(null, null, th3), -1, null)
        }
    }
}
