/*
 * Sends a join request for a meeting and turns the HTTP response into a RequestResult. A success
 * status decodes the body as JoinRequestResponse and keeps the status and headers. Any other
 * status decodes ErrorResponse into a CallResponse. A failure while reading or decoding gives a
 * result holding the status, the raw body and the throwable; a failure before any response exists
 * gives one holding only the throwable, and both report -1. Cancellation is always rethrown.
 */
package app.meeting4

import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

object RequestToJoinMeetingCoroutine {

    suspend fun requestToJoinMeeting(
        repository: MeetingsRepository,
        meetingUrl: String,
        displayName: String,
        passcode: String
    ): RequestResult {
        return try {
            val apiHandler = repository.meetingsAPIHandler
            val response = apiHandler.requestToJoin(meetingUrl, displayName, passcode)
            try {
                val bodyString = response.bodyAsText()
                // The status decides which schema the body is decoded with.
                if (ResponseUtils.isSuccess(response.status)) {
                    // An empty body gives null data instead of a decode error.
                    val data = if (bodyString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(JoinRequestResponse.serializer(), bodyString)
                    } else null

                    val logger = MeetingClient.logger
                    // Event endpoint responses are not logged
                    if (logger != null && !response.call.request.url.D().contains("wmsevent")) {
                        logger.info("RTCPMeetingsResponse",
                            "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp)
                    }
                    RequestResult(data, null, response.status.value, response.headers.toMap())
                } else {
                    val errorData = if (bodyString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), bodyString)
                    } else null

                    MeetingClient.logger?.error("RTCPMeetingsResponse",
                        "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\terrorData=" + errorData)

                    val callResponse = CallResponse(
                        response.status.value,
                        ErrorInfo(errorData?.message, errorData?.error, errorData?.code)
                    )
                    // Headers are kept only on success.
                    RequestResult(null, callResponse, response.status.value, null)
                }
            } catch (e: Throwable) {
                // Rethrown so that coroutine cancellation does not become an error result.
                if (e is CancellationException) throw e
                MeetingClient.logger?.error("RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\tthrowable=" + e.stackTraceToString())
                val statusCode = response.status.value
                val statusValue = response.status.value
                // Reading the body can fail again, and such a failure becomes null.
                val body = runCatching { response.bodyAsText() }.getOrNull()
                val errorResponse = CallResponse(statusCode, ErrorInfo(body, null, statusValue), e)
                // The real status is kept inside the CallResponse, while the result itself reports
                // -1.
                RequestResult(null, errorResponse, -1, null)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            MeetingClient.logger?.error(
                tag = "RTCPMeetingsResponse",
                message = "api=requestToJoinMeeting, throwable=" + e.stackTraceToString()
            )
            // No response exists here, so no status or error info is set.
            val errorResponse = CallResponse(null, null, e)
            RequestResult(null, errorResponse, -1, null)
        }
    }
}
