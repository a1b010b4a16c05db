/*
 * Sends a peer reconnect request for one conference, user and device, and turns the outcome into a
 * RequestResult. execute wraps sendActualRequest and turns any exception that is not a
 * cancellation into a result with status -1. sendActualRequest reads the body once. On a supported
 * status it decodes the body as JSON; otherwise it decodes it as ErrorResponse. It logs the call
 * and has its own catch for failures after the response exists. Cancellation is rethrown at both
 * levels, so coroutine cancellation still propagates.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

class ScreenShareReconnectCoroutine(
    private val repository: MeetingsRepository,
    private val conferenceId: String,
    private val userId: String,
    private val deviceId: String,
    private val requestTimeStamp: Long?
) {

    suspend fun execute(): RequestResult {
        return try {
            sendActualRequest()
        } catch (throwable: Throwable) {
            // Rethrown so that cancelling the coroutine stops it instead of being reported as a
            // failed request.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.apply {
                ErrorLogger.logError(
                    throwable,
                    "api=sendScreenShareReconnection, throwable=",
                    this,
                    "RTCPMeetingsResponse"
                )
            }
            // Reached when reconnectPeer throws, or when the inner error handling throws. No HTTP
            // status is known, so -1 is used and CallResponse carries only the throwable.
            RequestResult(
                data = null,
                error = CallResponse(null, null, throwable),
                status = -1,
                headers = null
            )
        }
    }

    private suspend fun sendActualRequest(): RequestResult {
        val httpResponse = repository.api.reconnectPeer(
            conferenceId = conferenceId, userId = userId,
            deviceId = deviceId, requestTimeStamp = requestTimeStamp
        )

        try {
            // The body is read once before branching, so both paths decode from the same string.
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSupportedMethod()) {
                // An empty body gives null data instead of a decode error. A non-empty body that
                // is not valid JSON throws into the catch below.
                val meetingData = if (body.isNotEmpty()) {
                    json.decodeFromString(JsonElement.serializer(), body)
                } else {
                    null
                }
                MeetingClient.logger?.apply {
                    // Successful wmsevent calls are not logged.
                    if (!httpResponse.call.request.url.toString().contains("wmsevent")) {
                        log(
                            "RTCPMeetingsResponse", "method=${httpResponse.request.method}, " +
                                    "api=${httpResponse.call}, requestTime=" +
                                    "${httpResponse.requestTime.timestamp}, " + "responseTime=" +
                                    "${httpResponse.responseTime.timestamp}"
                        )
                    }
                }
                // Headers are returned only on this success path; every error path sets them to
                // null.
                return RequestResult(
                    data = meetingData, error = null,
                    status = httpResponse.status.value, headers = httpResponse.headers.toMap()
                )
            } else {
                // A non-success body is decoded as ErrorResponse; if that decode throws, the outer
                // catch handles it.
                val errorData = if (body.isNotEmpty()) {
                    json.decodeFromString(ErrorResponse.serializer(), body)
                } else {
                    null
                }
                MeetingClient.logger?.apply {
                    error(
                        "RTCPMeetingsResponse",
                        "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                                "requestTime=${httpResponse.requestTime.timestamp}, " + "responseTime=" +
                                "${httpResponse.responseTime.timestamp},\n" + "\terrorData=$errorData"
                    )
                }
                // Status is the real HTTP code here, not -1. The ErrorInfo fields are null when
                // the body was empty.
                return RequestResult(
                    data = null,
                    error = CallResponse(
                        httpResponse.status.value,
                        ErrorInfo(
                            errorData?.error,
                            errorData?.message, errorData?.code
                        )
                    ), status = httpResponse.status.value,
                    headers = null
                )
            }
        } catch (throwable: Throwable) {
            // Catches decode failures and errors from bodyAsText or logging. Status becomes -1
            // even though a response exists; the real HTTP code is kept in CallResponse and
            // ErrorInfo.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.apply {
                error(
                    "RTCPMeetingsResponse",
                    "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                            "requestTime=${httpResponse.requestTime.timestamp}, " +
                            "responseTime=${httpResponse.responseTime.timestamp}," +
                            "\n\tthrowable=${throwable.stackTraceToString()}"
                )
            }
            // Reads the body again so the raw text reaches ErrorInfo when decoding failed; if this
            // read throws, the error text is null.
            return RequestResult(
                data = null,
                error = CallResponse(
                    httpResponse.status.value,
                    ErrorInfo(
                        runCatching { httpResponse.bodyAsText() }.getOrNull(),
                        null,
                        httpResponse.status.value
                    ), throwable
                ),
                status = -1,
                headers = null
            )
        }
    }
}
