/*
 * Sends the ring-all request for a meeting and reduces every outcome to a RequestResult. ringAll
 * reads the body as text and hands it to parseRingAllResponse, which checks
 * response.status.isSupportedMethod(): it yields a JsonElement on success and an ErrorResponse on
 * failure. If body handling throws, logRingAllThrowable records it and the result gets status -1
 * with the raw body. If sending throws, ringAllFailure handles it. Both catches rethrow
 * cancellation.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

/**
 * No response exists at this point, so the error holds only the throwable and status is -1.
 */
private fun ringAllFailure(e: Throwable): RequestResult {
    MeetingClient.logger?.let { log ->
        log.error("RTCPMeetingsResponse", "api=ringAll, throwable=${e.stackTraceToString()}")
    }
    return RequestResult(data = null, error = CallResponse(null, null, e), status = -1)
}

/**
 * Success returns the status code and the response headers. Failure returns the status code with
 * no headers and no data.
 */
private fun parseRingAllResponse(response: HttpResponse, responseBody: String): RequestResult {
    if (response.status.isSupportedMethod()) {
        // An empty body still counts as success, with data = null.
        val meetingRingAllInfo = if (responseBody.isNotEmpty()) {
            MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), responseBody)
        } else null

        MeetingClient.logger?.let {
            // Successful calls to the wmsevent endpoint are not logged
            if (!response.call.request.url.toString().contains("wmsevent")) {
                it.log(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                )
            }
        }

        return RequestResult(
            data = meetingRingAllInfo,
            error = null,
            status = response.status.value,
            headers = response.headers.toMap()
        )
    } else {
        // Malformed error JSON throws from here into ringAll's inner catch, so the caller then
        // sees status -1 rather than the HTTP code.
        val errorData =
            if (responseBody.isNotEmpty()) MeetingApiUtils.json.decodeFromString(
                ErrorResponse.serializer(),
                responseBody
            ) as ErrorResponse
            else null
        MeetingClient.logger?.let {
            it.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=${errorData}"
            )
        }
        // An empty error body leaves error, message and code null inside ErrorInfo.
        return RequestResult(
            data = null,
            error = CallResponse(
                response.status.value,
                ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
            ),
            status = response.status.value
        )
    }
}

/**
 * Logs the request timing together with the stack trace. It runs only after a response was
 * received.
 */
private fun logRingAllThrowable(ringAllResponse: HttpResponse, throwable: Throwable) {
    MeetingClient.logger?.let { log ->
        log.error(
            "RTCPMeetingsResponse",
            "method=${ringAllResponse.request.method}, api=${ringAllResponse.call}, requestTime=${ringAllResponse.requestTime.timestamp}, responseTime=${ringAllResponse.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}"
        )
    }
}

internal suspend fun MeetingsRepository.ringAll(
    meetingId: String
): RequestResult {
    return try {
        val ringAllResponse = api.cancelRing(meetingId)
        try {
            val responseBody = ringAllResponse.bodyAsText()
            parseRingAllResponse(ringAllResponse, responseBody)
        } catch (throwable: Throwable) {
            // Rethrown so that coroutine cancellation is not converted into a failed result.
            if (throwable is CancellationException) throw throwable
            logRingAllThrowable(ringAllResponse, throwable)
            // The raw body is reported as the error when the response could not be handled
            val responseBody = runCatching { ringAllResponse.bodyAsText() }.getOrNull()
            // The HTTP code sits in the CallResponse and in ErrorInfo's code, but status -1 flags
            // that parsing, not the server, failed.
            RequestResult(
                data = null,
                error = CallResponse(ringAllResponse.status.value, ErrorInfo(responseBody, null, ringAllResponse.status.value), throwable),
                status = -1
            )
        }
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        // Covers throws from the api call before any response exists.
        ringAllFailure(throwable)
    }
}
