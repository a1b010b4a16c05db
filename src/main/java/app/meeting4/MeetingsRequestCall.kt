/*
 * Sends a client-log request through client.api.sendClientLogs and returns a RequestResult instead
 * of throwing, except when the coroutine is cancelled. A status accepted by isSupportedMethod
 * yields the decoded JSON body, the status and the headers. Any other status yields a CallResponse
 * built from the decoded ErrorResponse. A failure while reading or decoding the response, or while
 * sending, yields a CallResponse carrying the throwable and a code of -1.
 */
package app.meeting4

import kotlinx.serialization.json.JsonElement
import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

suspend fun requestCall(client: MeetingsRepository, conferenceId: String, requestBody: JsonElement): RequestResult {
    return try {
        val response = client.api.sendClientLogs(conferenceId, requestBody)
        try {
            val responseBody = response.bodyAsText()
            if (response.status.isSupportedMethod()) {
                // An empty body becomes null data instead of causing a decoding error.
                val responseData = if (responseBody.isNotEmpty()) json.decodeFromString(JsonElement.serializer(), responseBody) else null
                val logger = MeetingClient.logger
                // successful calls to the WMS event endpoint are not logged
                if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                    logger.debug("RTCPMeetingsResponse", "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp)
                }
                RequestResult(responseData, null, response.status.value, response.headers.toMap())
            } else {
                // With an empty body errorData is null, so ErrorInfo gets three nulls and only the
                // status code describes the failure.
                val errorData = if (responseBody.isNotEmpty()) json.decodeFromString(ErrorResponse.serializer(), responseBody) else null
                MeetingClient.logger?.error("RTCPMeetingsResponse", "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\terrorData=" + errorData)

                RequestResult(null, CallResponse(response.status.value, ErrorInfo(errorData?.error, errorData?.message, errorData?.code)), response.status.value, null)
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops instead of receiving
            // a result.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.error("RTCPMeetingsResponse", "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\tthrowable=" + throwable.stackTraceToString())
            val statusCode = response.status.value
            // This reads the body a second time after it may already have been consumed. If this
            // read throws, the error text is null.
            val errorBody = runCatching { response.bodyAsText() }.getOrNull()
            // The real status stays inside CallResponse, while the result's own code is -1. A 200
            // response with a malformed JSON body ends up here as CallResponse(200, ...) with code
            // -1.
            RequestResult(null, CallResponse(statusCode, ErrorInfo(errorBody, null, statusCode), throwable), -1, null)
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        MeetingClient.logger?.let { ErrorLogger.logError(throwable, "api=sendClientLogs, throwable=", it, "RTCPMeetingsResponse") }
        // No response exists at this point, so the status and error info are null.
        RequestResult(null, CallResponse(null, null, throwable), -1, null)
    }
}
