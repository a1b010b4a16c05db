/*
 * Runs the enableVideo call for one meeting and turns each outcome into a RequestResult instead of
 * throwing. When the status passes isSupportedMethod, the result carries the decoded body, the
 * status and the headers. Any other status gives a CallResponse holding the decoded ErrorResponse
 * fields. A failure while reading or decoding the response, or in the call itself, is logged and
 * returned as a CallResponse holding the throwable. Coroutine cancellation is rethrown in both
 * catch blocks.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import app.context.MeetingClient
import kotlin.coroutines.cancellation.CancellationException

internal class EnableVideoCoroutine(
    private val apiService: MeetingsRepository,
    private val meetingId: String,
    private val requestTime: Long?
) {
    suspend fun run(): RequestResult {
        return try {
            // A failure here has no response to inspect, so it lands in the outer catch rather
            // than the inner one.
            val response = apiService.api.enableVideo(meetingId, requestTime)
            try {
                val jsonString = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    // An empty body gives null data and skips decoding. A non-empty body that does
                    // not decode as Unit throws into the inner catch, even though the status was a
                    // success.
                    val data = if (jsonString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(Unit.serializer(), jsonString)
                    } else null
                    val logger = MeetingClient.logger
                    // Responses of event calls are not logged
                    if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp
                        )
                    }
                    RequestResult(data, null, response.status.value, response.headers.toMap())
                } else {
                    // Same empty-body rule as the success path. An undecodable error body also
                    // ends in the inner catch, where the status is still reported.
                    val errorData = if (jsonString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), jsonString)
                    } else null
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\terrorData=" + errorData
                    )
                    val callStatus = response.status.value
                    // With an empty body, all three ErrorInfo fields are null and only the status
                    // is left to describe the failure.
                    val errorInfo = ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
                    RequestResult(null, CallResponse(callStatus, errorInfo), response.status.value)
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the calling coroutine stops instead of receiving an
                // error result.
                if (e is CancellationException) throw e
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call + ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp + ",\n\tthrowable=" + e.stackTraceToString()
                )
                val callStatus = response.status.value
                val statusCode = response.status.value
                // Reads the body again for the error text; if this throws, it is null.
                val errorBody = runCatching { response.bodyAsText() }.getOrNull()
                // Unlike the non-success branch, the raw body text goes into the error field and
                // the status into code.
                val errorInfo = ErrorInfo(errorBody, null, statusCode)
                RequestResult(null, CallResponse(callStatus, errorInfo, e))
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            MeetingClient.logger?.error("RTCPMeetingsResponse", "api=enableVideo, throwable=" + e.stackTraceToString())
            // No response exists here, so status and ErrorInfo stay null and only the throwable is
            // kept.
            RequestResult(null, CallResponse(null, null, e))
        }
    }
}
