/*
 * Sends a hand-raise update through the repository API and folds every outcome into a
 * RequestResult. A status accepted by isSupportedMethod yields decoded data, the status and the
 * headers. Any other status yields an ErrorInfo decoded from the body. An exception after the
 * response arrives yields status -1 with the status and body kept. An exception from the call
 * itself yields status -1 with only the throwable.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun sendRequest(repository: MeetingsRepository, ids: String, handRaiseState: String) : RequestResult {
    val tag = "RTCPMeetingsResponse"
    return try {
        val response = repository.api.updateHandRaise(ids, handRaiseState)
        try {
            val responseBody = response.bodyAsText()
            val code = response.status
            if(code.isSupportedMethod()) {
                // An empty body gives null data instead of a decode attempt.
                val data = if (responseBody.isNotEmpty()) json.decodeFromString<Unit>(responseBody) else null
                MeetingClient.logger?.let {
                    // Timing is logged only when the request URL does not contain "wmsevent".
                    if (!response.call.request.url.toString().contains("wmsevent")) {
                        it.log(tag, "method=${response.request.method}, api=${response.call}, " +
                                "requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}")
                    }
                }
                RequestResult(data = data, error = null, status = code.value, headers = response.headers.toMap())
            } else {
                // A body that is not a valid ErrorResponse throws here and is handled by the inner
                // catch.
                val errorData = if (responseBody.isNotEmpty())  json.decodeFromString(ErrorResponse.serializer(), responseBody) else null
                MeetingClient.logger?.error(tag, "method=${response.request.method}, api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData")
                val error = ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
                RequestResult(data = null, error = CallResponse(code.value, error),
                    status = code.value)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine stops instead of receiving a
            // RequestResult.
            if (e is CancellationException) throw e
            MeetingClient.logger?.error(tag, "method=${response.request.method}, api=${response.call}, " +
                    "requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}" +
                    ",\n\tthrowable=${e.stackTraceToString()}")
            val statusCode = response.status.value
            val errorCode = response.status.value
            // the body is read again to report it with the failure
            val body = runCatching { response.bodyAsText() }.getOrNull()
            RequestResult(data = null, error = CallResponse(statusCode,
                ErrorInfo(body, null, errorCode), e), status = -1)
        }
    } catch (e: Throwable) {
        // This catch is reached when updateHandRaise itself throws, so there is no response to
        // read a status or body from.
        if (e is CancellationException) throw e
        MeetingClient.logger?.let { ErrorLogger.logError(e, "api=addToGlobalPin, throwable=", it, tag) }
        RequestResult(data = null, error = CallResponse(null, null, e), status = -1)
    }
}
