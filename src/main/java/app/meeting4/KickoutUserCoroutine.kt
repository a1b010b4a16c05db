/*
 * Sends one request that kicks a user out of a meeting, through the repository's API, and turns
 * every outcome into a RequestResult instead of throwing. run makes the call and passes the
 * HttpResponse to success, which reads the body once and branches on isSupportedMethod. Accepted
 * statuses parse the body as generic JSON. Other statuses go to failure, which parses the body as
 * an ErrorResponse. Exceptions end up in fail, or in a fallback result with status -1, but
 * CancellationException is always rethrown so coroutine cancellation still propagates.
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

internal class KickoutUserCoroutine(
    private val service: MeetingsRepository,
    private val meetingId: String,
    private val userId: String
) {

    /**
     * This catch covers failures of the call itself, before any response exists. Cancellation is
     * rethrown first, so a cancelled coroutine stops instead of receiving an error result.
     */
    suspend fun run(): RequestResult {
        return try {
            success(service.api.kickOutPeer(meetingId, userId))
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            fail(throwable)
        }
    }


    private suspend fun success(httpResponse: HttpResponse): RequestResult {
        return try {
            val responseBody = httpResponse.bodyAsText()
            if (httpResponse.status.isSupportedMethod()) {
                // An empty body gives data = null rather than a parse error. Response headers are
                // copied into the result only on this accepted path.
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
            // This is reached when reading the body, JSON parsing or failure's ErrorResponse
            // parsing throws. The body is read again into ErrorInfo, the HTTP status goes into
            // CallResponse and the result status is -1. If this recovery throws too, the result
            // comes from fail.
            if (throwable is CancellationException) throw throwable
            try {
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}")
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
        // When the body is empty, every ErrorInfo field is null. The result keeps the real HTTP
        // status, unlike the exception paths, which report -1.
        val errorResponse = if (responseBody.isNotEmpty()) json.decodeFromString(ErrorResponse.serializer(), responseBody) else null
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp},\n\terrorData=$errorResponse")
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
        MeetingClient.logger?.error("RTCPMeetingsResponse", "api=kickoutUser, throwable=${throwable.stackTraceToString()}")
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
