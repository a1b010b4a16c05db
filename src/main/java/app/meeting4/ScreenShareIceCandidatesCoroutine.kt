/*
 * Posts one batch of screen-share ICE candidates for a user in a meeting through the repository
 * API, passing the end-of-candidates flag, the controller flag and reestablishConn through
 * unchanged. The outcome always comes back as a RequestResult rather than an exception. run hands
 * the response to success, which reads the body once. If isSupportedMethod holds, success decodes
 * the body as JSON. Otherwise failure builds the result from an ErrorResponse. Any other exception
 * becomes an error result, while CancellationException is rethrown everywhere.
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

private class ScreenShareIceCandidatesCoroutine(
    private val service: MeetingsRepository,
    private val meetingId: String,
    private val userId: String,
    private val candidates: List<IceCandidate2>,
    private val endCandidates: Boolean,
    private val isController: Boolean,
    private val reestablishConn: Long?,
) {

    /**
     * Errors raised before any response arrives go to fail with status -1. Cancellation is
     * rethrown first, so the caller's scope is not given a result for a cancelled send.
     */
    suspend fun run(): RequestResult {
        return try {
            success(service.api.sendScreenShareIceCandidates(meetingId, userId, candidates, endCandidates, isController, reestablishConn))
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            fail(throwable)
        }
    }

    private suspend fun success(httpResponse: HttpResponse): RequestResult {
        return try {
            val responseBody = httpResponse.bodyAsText()
            if (httpResponse.status.isSupportedMethod()) {
                // An empty body gives data = null instead of a decoding exception. Headers are
                // included only in this accepted case.
                val responseData = if (responseBody.isNotEmpty()) {
                    json.decodeFromString(JsonElement.serializer(), responseBody)
                } else null

                MeetingClient.logger?.let { localLogger ->
                    if (!httpResponse.call.request.url.toString().contains("wmsevent")) {
                        localLogger.debug(
                            "RTCPMeetingsResponse",
                            "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}"
                        )
                    }
                }
                RequestResult(
                    data = responseData,
                    error = null,
                    status = httpResponse.status.value,
                    headers = httpResponse.headers.toMap()
                )
            } else {
                failure(httpResponse, responseBody)
            }
        } catch (throwable: Throwable) {
            // This is reached when reading, decoding or failure's ErrorResponse parsing throws.
            // The body is read again and stored as the error text with the HTTP status as its
            // code, while the result status is -1. A second exception here goes to fail.
            if (throwable is CancellationException) throw throwable
            try {
                MeetingClient.logger?.error("RTCPMeetingsResponse","method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}")
                val responseBody = httpResponse.bodyAsText()
                RequestResult(
                    data = null,
                    error = CallResponse(
                        httpResponse.status.value,
                        ErrorInfo(responseBody, null, code = httpResponse.status.value),
                        throwable
                    ),
                    status = -1,
                    headers = null
                )
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                fail(throwable)
            }
        }
    }

    private fun failure(httpResponse: HttpResponse, responseBody: String): RequestResult {
        // An empty error body leaves every ErrorInfo field null. Unlike the exception paths, this
        // keeps the actual HTTP status in the result.
        val errorResponse = if (responseBody.isNotEmpty()) json.decodeFromString(ErrorResponse.serializer(), responseBody) else null
        MeetingClient.logger?.error("RTCPMeetingsResponse","method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp},\n\terrorData=$errorResponse")
        return RequestResult(
            data = null,
            error = CallResponse(
                httpResponse.status.value,
                ErrorInfo(errorResponse?.error, errorResponse?.message, code = errorResponse?.code)
            ),
            status = httpResponse.status.value,
            headers = null
        )
    }

    private fun fail(throwable: Throwable): RequestResult {
        // The API name is fixed in this message because no response, and so no request details,
        // may exist.
        MeetingClient.logger?.error("RTCPMeetingsResponse", "api=sendScreenShareIceCandidates, throwable=${throwable.stackTraceToString()}")
        return RequestResult(
            data = null,
            error = CallResponse(
                null,
                null,
                throwable
            ),
            status = -1,
            headers = null
        )
    }
}
