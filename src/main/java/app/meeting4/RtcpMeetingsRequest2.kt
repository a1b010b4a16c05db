/*
 * Performs the muteVideo call for one conference and turns every outcome into a RequestResult,
 * except coroutine cancellation, which is rethrown. On a supported status, the body is parsed as
 * generic JSON and returned with its status and headers. On any other status, the body is parsed
 * as an ErrorResponse, logged and wrapped in a CallResponse. Failures while reading or parsing
 * give status -1 with the HTTP status kept inside the error. Failures of the call itself give
 * status -1 with only the throwable.
 */
package app.meeting4

import kotlinx.serialization.json.JsonElement
import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

class RtcpMeetingsRequest2(
    private val repository: MeetingsRepository,
    private val confId: String,
    private val timeoutMillis: Long?
) {
    suspend operator fun invoke(): RequestResult {
        return try {
            val result = repository.api.muteVideo(confId, timeoutMillis)
            try {
                val body = result.bodyAsText()
                // The body is read once before the branch, so both the success and error paths
                // parse the same text.
                if (result.status.isSupportedMethod()) {
                    // An empty body gives null data instead of a parse error.
                    val responseData: Any? = if (body.isEmpty()) null else MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), body)
                    val logger = MeetingClient.logger
                    // Event polling calls are not logged on success.
                    if (logger != null && !result.call.request.url.toString().contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            "method=${result.request.method}, api=${result.call}, requestTime=${result.requestTime.timestamp}, responseTime=${result.responseTime.timestamp}"
                        )
                    }
                    RequestResult(
                        data = responseData,
                        error = null,
                        status = result.status.value,
                        headers = result.headers.toMap()
                    )
                } else {
                    // An empty error body gives a null ErrorResponse, so ErrorInfo then holds
                    // three nulls.
                    val errorResponse: ErrorResponse? = if (body.isEmpty()) null else MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${result.request.method}, api=${result.call}, requestTime=${result.requestTime.timestamp}, responseTime=${result.responseTime.timestamp},\n\terrorData=$errorResponse"
                    )
                    val errorCode = errorResponse?.code
                    val error = ErrorInfo(errorResponse?.error, errorResponse?.message, errorCode)
                    val error2 = CallResponse(result.status.value, error)
                    RequestResult(
                        data = null,
                        error = error2,
                        status = result.status.value,
                        headers = null
                    )
                }
            } catch (error: Throwable) {
                // Rethrowing cancellation lets the caller's coroutine still cancel; any other
                // throwable becomes a result below.
                if (error is CancellationException) throw error
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${result.request.method}, api=${result.call}, requestTime=${result.requestTime.timestamp}, responseTime=${result.responseTime.timestamp},\n\tthrowable=${error.stackTraceToString()}"
                )
                val statusCode = result.status.value
                // A second body read can fail as well; runCatching turns that into a null message
                // rather than a new exception.
                val errorBody = runCatching { result.bodyAsText() }.getOrNull()
                // status is reported as -1 even though the HTTP code is known; that code survives
                // only inside CallResponse and ErrorInfo.
                RequestResult(
                    data = null,
                    error = CallResponse(statusCode, ErrorInfo(errorBody, null, statusCode), error),
                    status = -1,
                    headers = null
                )
            }
        } catch (error3: Throwable) {
            // This outer catch sees failures of the request itself, before any response exists.
            if (error3 is CancellationException) throw error3
            MeetingClient.logger?.let {
                ErrorLogger.logError(error3, "api=disableVideo, throwable=", it, "RTCPMeetingsResponse")
            }
            // Without a response there is no HTTP status, so CallResponse carries only the
            // throwable.
            RequestResult(
                data = null,
                error = CallResponse(null, null, error3),
                status = -1,
                headers = null
            )
        }
    }
}
