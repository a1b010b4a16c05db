/*
 * Sends a start-live-transcription request and turns each outcome into a RequestResult instead of
 * throwing, apart from coroutine cancellation. A request failure yields status -1 with the
 * throwable. A status accepted by isSupportedMethod yields the decoded StartTranscriptResponse and
 * the headers. Any other status yields the decoded ErrorResponse fields. A failure while reading
 * or decoding yields status -1 with the body text. Outcomes are logged through
 * MeetingClient.logger when one is set.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun MeetingsRepository.startLiveTranscript(
    locale: String,
    handleToken: String
): RequestResult {
    // Only the request itself is guarded here; failures while reading the body are handled by the
    // outer try below.
    val response = try {
        api.startLiveTranscription(
            locale = locale,
            handleToken = handleToken
        )
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so the coroutine still stops instead of receiving a result.
        if (throwable is CancellationException) throw throwable
        MeetingClient.logger?.debug(
            tag = "RTCPMeetingsResponse",
            message = "api=startLiveTranscript, throwable=$throwable"
        )

        // Status -1 marks that no HTTP response exists, and the throwable travels in CallResponse.
        return RequestResult(
            status = -1,
            data = null,
            error = CallResponse(null, null, throwable)
        )
    }
    return try {
        val responseText = response.bodyAsText()
        if (response.status.isSupportedMethod()) {
            // An empty body gives null data rather than a decode failure.
            val data: StartTranscriptResponse? = if (responseText.isNotEmpty()) {
                json.decodeFromString(
                    deserializer = StartTranscriptResponse.serializer(),
                    string = responseText
                )
            } else null
            MeetingClient.logger?.let { logger ->
                if (!response.call.request.url.toString().contains("wmsevent")) {
                    // URLs containing "wmsevent" are not logged.
                    logger.debug(
                        tag = "RTCPMeetingsResponse",
                        message = "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                    )
                }
            }
            // Only this branch passes the response headers; the error branch passes null.
            RequestResult(
                status = response.status.value,
                data = data,
                error = null,
                headers = response.headers.toMap()
            )
        } else {
            val errorData: ErrorResponse? = if (responseText.isNotEmpty()) {
                json.decodeFromString(
                    deserializer = ErrorResponse.serializer(),
                    string = responseText
                )
            } else null
            MeetingClient.logger?.error(
                tag = "RTCPMeetingsResponse",
                message = "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
            )
            // The ErrorResponse fields go to ErrorInfo in the order error, message, code, and an
            // empty body leaves all three null.
            RequestResult(
                status = response.status.value,
                data = null,
                error = CallResponse(
                    response.status.value,
                    ErrorInfo(
                        errorData?.error,
                        errorData?.message,
                        errorData?.code
                    ),
                    null
                ),
                headers = null,
            )
        }
    } catch (throwable: Throwable) {
        // Cancellation is rethrown as above. Other failures, such as malformed JSON, land here
        // with status -1 but keep the HTTP status in CallResponse.
        if (throwable is CancellationException) throw throwable
        MeetingClient.logger?.error(
            tag = "RTCPMeetingsResponse",
            message = "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}"
        )

        // ErrorInfo gets the raw body text as its first argument and the HTTP status as its third,
        // with the original throwable alongside.
        RequestResult(
            status = -1,
            data = null,
            error = CallResponse(
                response.status.value,
                ErrorInfo(
                    runCatching { response.bodyAsText() }.getOrElse { ex ->
                        MeetingClient.logger?.debug(
                            tag = "RTCPMeetingsResponse",
                            message = "api=startLiveTranscript, throwable=$ex"
                        )
                        // This is a non-local return: if the body cannot be read again, this
                        // result replaces the one being built and carries no HTTP status.
                        return RequestResult(
                            status = -1,
                            data = null,
                            error = CallResponse(
                                null,
                                null,
                                ex
                            )
                        )
                    }, null, response.status.value
                ),
                throwable
            )
        )
    }
}
