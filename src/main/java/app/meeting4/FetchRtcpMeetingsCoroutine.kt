package app.meeting4

import app.context.MeetingClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import yg0.x3_2

/**
 * Three failure paths all return a RequestResult rather than throwing: network errors, response
 * handling errors, and errors raised while reporting a handling error.
 */
internal suspend fun FetchRtcpMeetingsCoroutine.invoke(): RequestResult<String?> {
    val response = try {
        // A throw here means no response exists, so the failure carries only the exception and
        // status -1.
        repository.api.getIpDetails(confId, userId)
    } catch (exception: Throwable) {
        return exception.getResultFailure()
    }
    return try {
        handleResponse(response)
    } catch (exception: Throwable) {
        // Building the failure reads the body again, which can itself throw; that second exception
        // then becomes the reported failure.
        try {
            response.getResultFailure(exception)
        } catch (exception: Throwable) {
            exception.getResultFailure()
        }
    }
}
private suspend fun FetchRtcpMeetingsCoroutine.handleResponse(response: HttpResponse): RequestResult<String?>{
    val responseText = response.bodyAsText()
    if (MeetingApiUtils.isSuccess(response.status)) {
        // An empty body on success yields a null value with the real status and headers, not an
        // error.
        val rtcpRes = if (responseText.isNotEmpty()) {
            MeetingApiUtils.json.decodeFromString(x3_2.b, responseText)
        } else {
            null
        }
        val logger = MeetingClient.logger
        // Event requests are not logged on success
        if (logger != null && !response.call.request.url.D().contains("wmsevent")) {
            logger.logRes(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp}"
            )
        }
        return RequestResult(rtcpRes, null, response.status.value, response.headers.toMap())
    }

    // A non-success status with an empty body still produces a CallResponse, with all ErrorInfo
    // fields null.
    val error = if (responseText.isNotEmpty()) {
        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), responseText)
    } else {
        null
    }
    MeetingClient.logger?.logError(
        "RTCPMeetingsResponse",
        "method=${response.request.method}, api=${response.call}, " +
                "requestTime=${response.requestTime.timestamp}, " +
                "responseTime=${response.responseTime.timestamp}" +
                ",\n\terrorData=$error"
    )
    val callResponse = CallResponse(
        errorCode = response.status.value,
        error = ErrorInfo(
            msg = error?.msg,
            errorDescription = error?.errorDescription,
            errorStatusCode = error?.errorStatusCode
        )
    )
    // Headers are only returned on success.
    return RequestResult(null, callResponse, response.status.value, null)
}
private suspend fun Throwable.getResultFailure(): RequestResult<String?> {
    MeetingClient.logger?.logError(
        "RTCPMeetingsResponse", "api=ipDetails, throwable=${stackTraceToString()}"
    )
    // Status -1 marks that no HTTP status was available.
    return RequestResult(null, CallResponse(null, null, this), -1, null)
}
private suspend fun HttpResponse.getResultFailure(exception: Throwable): RequestResult<String?> {
    MeetingClient.logger?.logError(
        "RTCPMeetingsResponse",
        "method=${request.method}, api=${call}, " +
                "requestTime=${requestTime.timestamp}, " +
                "responseTime=${responseTime.timestamp}" +
                ",\n\tthrowable=${exception.stackTraceToString()}"
    )
    val callResponse = CallResponse(
        errorCode = status.value,
        error = ErrorInfo(
            msg = bodyAsText(),
            errorDescription = null,
            errorStatusCode = status.value
        ), throwable = exception
    )
    // Status -1 is returned even though errorCode holds the real HTTP status, so callers can tell
    // handling failures from HTTP errors.
    return RequestResult(null, callResponse, -1, null)
}
internal class FetchRtcpMeetingsCoroutine (
    val repository: MeetingsRepository,
    val confId: String,
    val userId: String,
)
