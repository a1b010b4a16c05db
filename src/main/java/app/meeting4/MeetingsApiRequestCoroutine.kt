/*
 * Sends denySpeakerRequest for one conference and user, and always returns a RequestResult instead
 * of throwing, except when the coroutine is cancelled. The response status, checked with
 * isSupportedMethod, selects one of two paths. On success the body is decoded with Unit's
 * serializer. On failure it is decoded as ErrorResponse. Both paths log the method, call and
 * request and response timestamps. Two nested try blocks keep failures apart: one covers the
 * request itself and one covers reading or decoding a response that did arrive.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun MeetingsApiRequestCoroutine( repository: MeetingsRepository,
    conferenceId: String,
    userId: String,
): RequestResult {
    return try {
        val responseModel = repository.api.denySpeakerRequest(conferenceId, userId)
        // This inner try covers reading and decoding the body; when it fails the response is still
        // available, so its method, call, status and timestamps can still be logged.
        try {
            val body = responseModel.bodyAsText()
            // An empty body gives a null payload, or null error data, in both branches, so no
            // decode is attempted on an empty string.
            if (responseModel.status.isSupportedMethod()) {
                val response = if (body.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString(Unit.serializer(), body)
                } else {
                    null
                }
                MeetingClient.logger?.let { logger ->
                    // Responses of wmsevent requests are not logged
                    if (!responseModel.call.request.url.toString().contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            buildString {
                                append("method=")
                                append(responseModel.request.method)
                                append(", api=")
                                append(responseModel.call)
                                append(", requestTime=")
                                append(responseModel.requestTime.timestamp)
                                append(", responseTime=")
                                append(responseModel.responseTime.timestamp)
                            },
                        )
                    }
                }
                // Success result: the decoded payload, no error, the numeric status and the
                // response headers converted to a map.
                RequestResult(response, null, responseModel.status.value, responseModel.headers.toMap())
            } else {
                val errorData = if (body.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                } else {
                    null
                }
                MeetingClient.logger?.let { logger ->
                    logger.error(
                        "RTCPMeetingsResponse",
                        buildString {
                            append("method=")
                            append(responseModel.request.method)
                            append(", api=")
                            append(responseModel.call)
                            append(", requestTime=")
                            append(responseModel.requestTime.timestamp)
                            append(", responseTime=")
                            append(responseModel.responseTime.timestamp)
                            append(",\n")
                            append("\terrorData=")
                            append(errorData)
                        },
                    )
                }
                // Error result: no payload, and CallResponse carries the status plus the error,
                // message and code fields of ErrorResponse; all three are null when the body was
                // empty.
                RequestResult(
                    null,
                    CallResponse(
                        responseModel.status.value,
                        ErrorInfo(errorData?.error, errorData?.message, errorData?.code),
                    ),
                    responseModel.status.value,
                    null,
                )
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that cancelling the caller is not reported as a failed
            // request.
            if (t is CancellationException) throw t
            MeetingClient.logger?.let { logger ->
                logger.error(
                    "RTCPMeetingsResponse",
                    buildString {
                        append("method=")
                        append(responseModel.request.method)
                        append(", api=")
                        append(responseModel.call)
                        append(", requestTime=")
                        append(responseModel.requestTime.timestamp)
                        append(", responseTime=")
                        append(responseModel.responseTime.timestamp)
                        append(",\n")
                        append("\tthrowable=")
                        append(t.stackTraceToString())
                    },
                )
            }
            val code = responseModel.status.value
            // The third slot here is -1, while the real status goes into CallResponse; the error's
            // first field makes a fresh attempt to read the body text and falls back to null if
            // that also throws.
            RequestResult(
                null,
                CallResponse(code, ErrorInfo(runCatching { responseModel.bodyAsText() }.getOrNull(), null, code), t),
                -1,
                null,
            )
        }
    } catch (t: Throwable) {
        // Reached when denySpeakerRequest itself throws, so there is no response to describe and
        // only the throwable is logged under the api name rejectSpeakRequest.
        if (t is CancellationException) throw t
        MeetingClient.logger?.let { logger ->
            logger.error(
                "RTCPMeetingsResponse",
                "api=rejectSpeakRequest, throwable=" + t.stackTraceToString(),
            )
        }
        // With no response, CallResponse holds only the throwable and the status slot is -1.
        RequestResult(null, CallResponse(null, null, t), -1, null)
    }
}
