/*
 * Extension on MeetingsRepository that sends a raise-speaker request and converts the HTTP outcome
 * into a RequestResult. A supported status yields the body decoded as a JSON string, along with
 * the status code and headers. Any other status yields an ErrorResponse decoded from the body and
 * wrapped in a CallResponse. The nested try blocks keep failures while reading or decoding a
 * received response apart from failures while sending the request, which carry only the throwable.
 */
package app.meeting4

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException
import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod

/**
 * Every failure is folded into a RequestResult and nothing is thrown. status is -1 when no
 * usable response was processed.
 */
internal suspend fun MeetingsRepository.requestToSpeak(
    conferenceId: String,
    speakerId: String
): RequestResult =
    try {
        val response: HttpResponse = api.raiseSpeakerRequest(
            conferenceId = conferenceId,
            speakerId = speakerId
        )

        // From here on a response exists, so the inner catch can still log its method and timing
        // and report its status and body.
        try {
            val responseBody = response.bodyAsText()

            // isSupportedMethod judges the status code; on either branch, an empty body is taken
            // as no payload and is not decoded.
            if (response.status.isSupportedMethod()) {
                val result = if (responseBody.isNotEmpty()) {
                    // The body must be a JSON string literal; an object or unquoted body throws
                    // here and lands in the inner catch.
                    json.decodeFromString<String>(responseBody)
                } else null
                val logger = MeetingClient.logger
                // Successful wmsevent calls are not logged.
                if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                    logger.log(
                        "RTCPMeetingsResponse",
                        "method=" + response.request.method + ", api=" + response.call +
                            ", requestTime=" + response.requestTime.timestamp +
                            ", responseTime=" + response.responseTime.timestamp
                    )
                }
                RequestResult(
                    data = result,
                    error = null,
                    status = response.status.value,
                    headers = response.headers.toMap()
                )
            } else {
                val errorData = if (responseBody.isNotEmpty()) {
                    json.decodeFromString<ErrorResponse>(responseBody)
                } else null
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp +
                        ", responseTime=" + response.responseTime.timestamp +
                        ",\n\terrorData=" + errorData
                )
                // On this branch headers are dropped, and the ErrorInfo fields stay null when the
                // body was empty.
                RequestResult(
                    data = null,
                    error = CallResponse(
                        response.status.value,
                        ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
                    ),
                    status = response.status.value,
                    headers = null
                )
            }
        } catch (unexpected: Throwable) {
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=" + response.request.method + ", api=" + response.call +
                    ", requestTime=" + response.requestTime.timestamp +
                    ", responseTime=" + response.responseTime.timestamp +
                    ",\n\tthrowable=" + unexpected.stackTraceToString()
            )
            val statusCode = response.status.value
            val errorCode = response.status.value
            // If this read throws, the exception escapes to the outer catch, which reports only
            // the throwable.
            val errorBody = response.bodyAsText()
            // The status is -1 even though a response code exists; that code goes into the
            // CallResponse and also stands in as the error code.
            RequestResult(
                data = null,
                error = CallResponse(statusCode, ErrorInfo(errorBody, null, errorCode), unexpected),
                status = -1,
                headers = null
            )
        }
    } catch (error: Throwable) {
        // Cancellation is rethrown so it keeps propagating through the coroutine and is not
        // reported as a failed request.
        if (error is CancellationException) throw error
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "api=requestToSpeak, throwable=" + error.stackTraceToString()
        )
        RequestResult(
            data = null,
            error = CallResponse(null, null, error),
            status = -1,
            headers = null
        )
    }
