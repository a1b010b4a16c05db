/*
 * Calls the spotlight conference endpoint for one conference and turns every outcome into a
 * RequestResult instead of letting an exception escape. A status accepted by isSupportedMethod
 * yields data and headers, and any other status yields a CallResponse built from the decoded error
 * body. A failure while reading or decoding the response yields a CallResponse holding the raw
 * body and the throwable, and a failure of the request itself yields one with only the throwable.
 * Each path logs through MeetingClient.logger when one is set.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString

class RtcpRequestContinuation(
    private val repository: MeetingsRepository,
    private val confId: String,
    private val requestTimeout: Long?,
) {
    suspend fun invoke(): RequestResult {
        return try {
            val httpResponse = repository.api.spotlightConference(confId, requestTimeout)
            // This inner block catches errors from reading or decoding the body, while the outer
            // catch handles errors from sending the request.
            try {
                val responseBody = httpResponse.bodyAsText()
                if (httpResponse.status.isSupportedMethod()) {
                    // An empty body gives null data rather than a decoding attempt.
                    val body = if (responseBody.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString<Unit>(responseBody)
                    } else {
                        null
                    }
                    MeetingClient.logger?.let { logger ->
                        // Responses of the wmsevent endpoint are not logged
                        if (!httpResponse.call.request.url.encodedPath.contains("wmsevent")) {
                            logger.log(
                                "RTCPMeetingsResponse",
                                "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}"
                            )
                        }
                    }
                    // Success results carry the response headers as a map; the error results below
                    // carry none.
                    RequestResult(
                        data = body,
                        error = null,
                        status = httpResponse.status.value,
                        headers = httpResponse.headers.toMap()
                    )
                } else {
                    // An empty error body leaves error, message and code all null in the
                    // ErrorInfo.
                    val error = if (responseBody.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString<ErrorResponse>(responseBody)
                    } else {
                        null
                    }
                    MeetingClient.logger?.log(
                        "RTCPMeetingsResponse",
                        "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp},\n\terrorData=$error"
                    )
                    RequestResult(
                        data = null,
                        error = CallResponse(
                            httpResponse.status.value,
                            ErrorInfo(
                                error = error?.error,
                                message = error?.message,
                                code = error?.code
                            )
                        ),
                        status = httpResponse.status.value,
                        headers = null
                    )
                }
            } catch (throwable: Throwable) {
                MeetingClient.logger?.log(
                    "RTCPMeetingsResponse",
                    "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}"
                )
                // The CallResponse keeps the HTTP status, and code repeats that same value, while
                // the RequestResult status is set to -1. For example, a 200 response whose body
                // fails to decode gives CallResponse status 200, code 200 and result status -1.
                val status = httpResponse.status.value
                val code = httpResponse.status.value
                // The raw body is kept as the error text
                val errorBody = runCatching { httpResponse.bodyAsText() }.getOrNull()
                RequestResult(
                    data = null,
                    error = CallResponse(
                        status,
                        ErrorInfo(
                            error = errorBody,
                            message = null,
                            code = code
                        ),
                        throwable
                    ),
                    status = -1,
                    headers = null
                )
            }
        } catch (throwable: Throwable) {
            MeetingClient.logger?.let { logger ->
                ErrorLogger.logError(throwable, "api=disableSpotlight, throwable=", logger, "RTCPMeetingsResponse")
            }
            // With no response at all, status is -1 and the CallResponse has neither a status nor
            // error info.
            RequestResult(
                data = null,
                error = CallResponse(null, null, throwable),
                status = -1,
                headers = null
            )
        }
    }
}
