/*
 * Sends a share request for a conference, passing the value of the given ShareContentType, and
 * turns every outcome into a RequestResult. If the request itself throws, the result has status -1
 * and the throwable. If it returns a response, the status decides the path: isSupportedMethod()
 * true gives data decoded as Unit plus headers, and any other status gives ErrorInfo fields taken
 * from an ErrorResponse body. When handling the response throws, the failure is logged and the
 * result carries the HTTP code inside CallResponse but -1 as its own status.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import app.context.MeetingClient
import app.meeting3.ShareContentType
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

suspend fun MeetingsRepository.requestShare(
    conferenceId: String,
    shareContentType: ShareContentType
): RequestResult {
    val httpResponse = try {
        api.requestShare(conferenceId, shareContentType.value)
    } catch (throwable: Throwable) {
        // Coroutine cancellation is passed up unchanged instead of being reported as a failed
        // request.
        if (throwable is CancellationException) throw throwable
        MeetingClient.logger?.let { logger ->
            ErrorLogger.logError(throwable, "api=requestShare, throwable=", logger, "RTCPMeetingsResponse")
        }
        // No HTTP code exists at this point, so both CallResponse fields are null and only the
        // throwable describes the failure.
        return RequestResult(data = null, error = CallResponse(null, null, throwable), status = -1)
    }
    try {
        val body = httpResponse.bodyAsText()
        // Only this check separates the success result from the error result. The body text is
        // already in hand for either path.
        return if (httpResponse.status.isSupportedMethod()) {
            // An empty success body gives data = null. Any non-empty text must parse as Unit or
            // the outer catch takes over.
            val message = if (body.isNotEmpty()) {
                json.decodeFromString(
                    Unit.serializer(),
                    body
                )
            } else {
                null
            }
            // takeIf returns null for wmsevent paths, so the safe call drops the debug line for
            // those requests.
            MeetingClient.logger?.takeIf {
                !httpResponse.call.request
                    .url.encodedPath
                    .contains("wmsevent")
            }?.debug(
                "RTCPMeetingsResponse",
                "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}"
            )
            RequestResult(
                error = null, data = message,
                status = httpResponse.status.value,
                headers = httpResponse.headers.toMap()
            )
        } else {
            // Decoding an error body that does not match ErrorResponse throws, which sends the
            // call to the outer catch rather than this result.
            val errorData = if (body.isNotEmpty()) {
                json.decodeFromString(
                    ErrorResponse.serializer(),
                    body
                )
            } else {
                null
            }
            MeetingClient.logger?.log(
                "RTCPMeetingsResponse",
                "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}," +
                        "\n\terrorData=$errorData"
            )
            // For example, a response with code 403 and a decodable ErrorResponse body gives
            // status 403, with error, message and code copied from that body.
            RequestResult(
                data = null, error = CallResponse(
                    httpResponse.status.value,
                    ErrorInfo(
                        errorData?.error,
                        errorData?.message,
                        errorData?.code
                    )
                ),
                status = httpResponse.status.value
            )
        }
    } catch (throwable: Throwable) {
        // Cancellation is checked before any logging so a cancelled coroutine does no further work
        // here.
        if (throwable is CancellationException) throw throwable
        try {
            MeetingClient.logger?.log(
                "RTCPMeetingsResponse",
                "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}," +
                        "\n\tthrowable=${throwable.stackTraceToString()}"
            )
            val status = httpResponse.status.value
            return RequestResult(
                data = null, error = CallResponse(
                    httpResponse.status.value,
                    ErrorInfo(
                        httpResponse.bodyAsText(),
                        null,
                        status
                    ),
                    throwable
                ),
                status = -1
            )
        } catch (throwable: Throwable) {
            // This is the last fallback: only the throwable is kept, and the HTTP code is dropped.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.let { logger ->
                ErrorLogger.logError(throwable, "api=requestShare, throwable=", logger, "RTCPMeetingsResponse")
            }
            return RequestResult(data = null, error = CallResponse(null, null, throwable), status = -1)
        }
    }
}
