/*
 * Sends the setPeerGlobalPin request through the repository's api and turns every outcome into a
 * RequestResult instead of throwing. Cancellation is the only exception that is rethrown. A
 * success status decodes the body as JSON and returns it with the status and headers. An error
 * status decodes the body as ErrorResponse. A failure while reading or decoding gives status -1
 * with the raw body, and a failure to send gives -1 with only the throwable.
 */
package app.meeting4

import kotlinx.serialization.json.JsonElement
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import app.context.MeetingClient
import kotlin.coroutines.cancellation.CancellationException

suspend fun meetingsApiCall(meetingsRepository: MeetingsRepository, roomId: String, peerId: String): RequestResult {
    return try {
        val response = meetingsRepository.api.setPeerGlobalPin(roomId, peerId)
        try {
            val body = response.bodyAsText()

            // This status check chooses between the success path and the error path.
            if (response.status.isSupportedMethod()) {

                // An empty body gives null data instead of a decode failure.
                val data = if (body.length > 0) MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), body) else null
                val logger = MeetingClient.logger

                if (logger != null) {
                    // Event calls are not logged on success
                    val cond = !response.call.request.url.toString().contains("wmsevent")
                    if (cond) {
                        val method = response.request.method
                        val call = response.call
                        val requestTime = response.requestTime.timestamp
                        val responseTime = response.responseTime.timestamp
                        logger.log("RTCPMeetingsResponse", "method=" + method + ", api=" + call + ", requestTime=" + requestTime + ", responseTime=" + responseTime)
                    }
                }

                val statusCode = response.status.value
                val headers = response.headers.toMap()
                val requestResult = RequestResult(data, null, statusCode, headers)
                // Returning here leaves the whole function, so the error handling below runs only
                // for statuses that fail the check.
                return requestResult
            }

            // A body that does not decode as ErrorResponse throws here, and the inner catch
            // handles it.
            val errorResponse = if (body.length > 0) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null
            val logger = MeetingClient.logger
            if (logger != null) {
                val method = response.request.method
                val call = response.call
                val requestTime = response.requestTime.timestamp
                val responseTime = response.responseTime.timestamp

                val logMessage = "method=" + method + ", api=" + call + ", requestTime=" + requestTime + ", responseTime=" + responseTime + ",\n\terrorData=" + errorResponse
                logger.error("RTCPMeetingsResponse", logMessage)
            }

            val statusCode = response.status.value
            val errorInfo = ErrorInfo(errorResponse?.error, errorResponse?.message, errorResponse?.code)
            val callResponse = CallResponse(statusCode, errorInfo)
            // On the error path the result keeps the real status code.
            RequestResult(null, callResponse, response.status.value, null)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so coroutine cancellation spreads instead of turning into a
            // result.
            if (throwable is CancellationException) throw throwable
            val logger = MeetingClient.logger
            if (logger != null) {
                logger.error("RTCPMeetingsResponse", "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\tthrowable=" + throwable.stackTraceToString())
            }
            val statusCode = response.status.value
            val code = response.status.value

            // The body is read again inside runCatching, so a second failure cannot escape this
            // handler; the body is null in that case.
            val body = runCatching { response.bodyAsText() }.getOrNull()

            val errorInfo = ErrorInfo(body, null, code)
            val callResponse = CallResponse(statusCode, errorInfo, throwable)
            // The result reports -1, while the CallResponse keeps the real status.
            RequestResult(null, callResponse, -1, null)
        }
    } catch (throwable: Throwable) {
        // This catch covers failures before any response exists, such as the send itself throwing.
        if (throwable is CancellationException) throw throwable
        val logger = MeetingClient.logger
        if (logger != null) {
            logger.error("RTCPMeetingsResponse", "api=removeFromGlobalPin, throwable=" + throwable.stackTraceToString())
        }
        // With no response there is no status, error info or headers, so only the throwable is
        // kept.
        RequestResult(null, CallResponse(null, null, throwable), -1, null)
    }
}
