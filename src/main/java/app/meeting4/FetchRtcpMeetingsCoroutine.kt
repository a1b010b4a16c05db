/*
 * Fetches IP details for a conference and user through the repository's API and turns every
 * outcome into a RequestResult instead of throwing. invoke makes the call, then handleResponse
 * parses a passing status into a JsonElement and any other status into an ErrorResponse. A failure
 * at either stage goes to one of the two getResultFailure overloads, which log it and build a
 * failed result with status -1. Each catch rethrows CancellationException, so coroutine
 * cancellation is never turned into a result.
 */
package app.meeting4

import app.context.MeetingClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import app.meeting4.MeetingApiUtils.isSupportedMethod
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun FetchRtcpMeetingsCoroutine.invoke(): RequestResult {
    val response = try {
        repository.api.getIpDetails(confId, userId)
    } catch (exception: Throwable) {
        if (exception is CancellationException) throw exception
        return exception.getResultFailure()
    }
    return try {
        handleResponse(response)
    } catch (exception: Throwable) {
        if (exception is CancellationException) throw exception
        // Building the response-based failure reads the body again; if that also throws, the
        // result falls back to the throwable-only failure.
        try {
            response.getResultFailure(exception)
        } catch (exception: Throwable) {
            if (exception is CancellationException) throw exception
            exception.getResultFailure()
        }
    }
}
private suspend fun FetchRtcpMeetingsCoroutine.handleResponse(response: HttpResponse): RequestResult{
    val responseText = response.bodyAsText()
    // Statuses passing isSupportedMethod are treated as success data; an empty body gives a null
    // payload rather than a parse error.
    if (response.status.isSupportedMethod()) {
        val rtcpRes = if (responseText.isNotEmpty()) {
            MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), responseText)
        } else {
            null
        }
        val logger = MeetingClient.logger
        // Event requests are not logged on success
        if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
            logger.debug(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp}"
            )
        }
        return RequestResult(rtcpRes, null, response.status.value, response.headers.toMap())
    }

    // Any other status is an error. A non-empty body must decode as ErrorResponse; otherwise the
    // exception reaches invoke's catch.
    val error = if (responseText.isNotEmpty()) {
        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), responseText)
    } else {
        null
    }
    MeetingClient.logger?.error(
        "RTCPMeetingsResponse",
        "method=${response.request.method}, api=${response.call}, " +
                "requestTime=${response.requestTime.timestamp}, " +
                "responseTime=${response.responseTime.timestamp}" +
                ",\n\terrorData=$error"
    )
    val callResponse = CallResponse(
        response.status.value,
        ErrorInfo(error?.error, error?.message, error?.code)
    )
    // Error results carry the real HTTP status but no headers.
    return RequestResult(null, callResponse, response.status.value, null)
}
private suspend fun Throwable.getResultFailure(): RequestResult {
    MeetingClient.logger?.error(
        "RTCPMeetingsResponse", "api=ipDetails, throwable=${stackTraceToString()}"
    )
    // No response exists here, so the status is -1 and CallResponse holds only the throwable.
    return RequestResult(null, CallResponse(null, null, this), -1, null)
}
private suspend fun HttpResponse.getResultFailure(exception: Throwable): RequestResult {
    MeetingClient.logger?.error(
        "RTCPMeetingsResponse",
        "method=${request.method}, api=${call}, " +
                "requestTime=${requestTime.timestamp}, " +
                "responseTime=${responseTime.timestamp}" +
                ",\n\tthrowable=${exception.stackTraceToString()}"
    )
    val callResponse = CallResponse(
        status.value,
        ErrorInfo(bodyAsText(), null, status.value), exception
    )
    return RequestResult(null, callResponse, -1, null)
}
/**
 * Holds the inputs for one fetch; the invoke extension above performs it.
 */
internal class FetchRtcpMeetingsCoroutine (
    val repository: MeetingsRepository,
    val confId: String,
    val userId: String,
)
