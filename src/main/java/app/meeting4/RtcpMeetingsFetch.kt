/*
 * Makes one call to set the upstream max bitrate for a room and turns every outcome into a
 * RequestResult instead of throwing. An inner try reads the response: supported status codes give
 * decoded JSON data with headers, other codes give decoded error details, and a failure while
 * reading or decoding gives the raw body as the error. An outer try catches failures of the call
 * itself. Both levels rethrow cancellation, and the log helpers write only when
 * MeetingClient.logger is set.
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

/**
 * Holds the repository whose api performs the request, plus the room id and bitrate that are
 * passed to it unchanged. Each invoke issues a fresh request.
 */
internal class RtcpMeetingsFetch(
    private val service: MeetingsRepository,
    private val roomId: String,
    private val maxBitrate: Int
) {

    /**
     * Sends the upstream max bitrate request and wraps the outcome.
     *
     * <p>Responses with an unsupported status code are decoded as error data;
     * any failure is logged and returned as an error result.
     *
     * @return [RequestResult] as the result of the web service call
     */
    suspend fun invoke(): RequestResult {
        // The outer try covers the network call. A failure here has no response, so the error
        // holds neither a status code nor error info, only the throwable.
        return try {
            val httpResponse = service.api.setUpstreamMaxBitrate(
                roomId = roomId, maxBitrate = maxBitrate
            )
            try {
                val responseString = httpResponse.bodyAsText()
                val httpStatusCode = httpResponse.status
                if (httpStatusCode.isSupportedMethod()) {
                    // An empty success body gives null data instead of a decode error.
                    val success = if (responseString.isNotEmpty()) {
                        // Success bodies are decoded with the JsonElement deserializer, not a reified
                        // type.
                        MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), responseString)
                    } else null
                    logDebug(httpResponse)
                    // Only success results carry the response headers.
                    RequestResult(
                        error = null, data = success, status = httpStatusCode.value,
                        headers = httpResponse.headers.toMap()
                    )
                } else {
                    // An empty error body gives null errorData, so every ErrorInfo field is null
                    // while the status is still recorded. A body that does not match ErrorResponse
                    // throws into the catch below.
                    val errorData = if (responseString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString<ErrorResponse>(responseString)
                    } else null
                    logInfo(httpResponse, errorData = errorData)
                    RequestResult(
                        data = null, error = CallResponse(
                            httpStatusCode.value,
                            ErrorInfo(
                                error = errorData?.error,
                                code = errorData?.code,
                                message = errorData?.message
                            )
                        ),
                        status = httpStatusCode.value
                    )
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as a
                // failed request. The outer catch makes the same check.
                if (throwable is CancellationException) throw throwable
                logThrowable(httpResponse, throwable = throwable)
                // The raw body text is stored as the error string, since decoding it is what may
                // have failed; if this read throws, the error string is null.
                val responseString = runCatching { httpResponse.bodyAsText() }.getOrNull()
                // Here the status and the ErrorInfo code both hold the HTTP status value, and no
                // headers are included.
                RequestResult(
                    data = null, error = CallResponse(
                        httpResponse.status.value,
                        ErrorInfo(
                            error = responseString,
                            message = null,
                            code = httpResponse.status.value
                        ), throwable
                    ),
                )
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            logError(throwable, message = "api=upStreamMaxBitrate, throwable=")
            RequestResult(
                data = null, error = CallResponse(
                    null, null, throwable
                )
            )
        }
    }

    private fun logError(throwable: Throwable, message: String) {
        // Nothing is logged when no logger is set.
        MeetingClient.logger?.let { logger ->
            ErrorLogger.logError(throwable, message, logger, "RTCPMeetingsResponse")
        }
    }

    /**
     * Writes a debug-level entry for successful responses with the method, the call, and the
     * request and response timestamps.
     */
    private fun logDebug(httpResponse: HttpResponse) {
        MeetingClient.logger?.let { logger ->
            if (httpResponse.call.request.url.toString().contains("wmsevent")) {
                return // wmsevent requests are not logged
            }
            logger.debug(
                tag = "RTCPMeetingsResponse",
                message = StringBuilder()
                    .append("method=").append(httpResponse.request.method)
                    .append(", api=").append(httpResponse.call)
                    .append(", requestTime=").append(httpResponse.requestTime.timestamp)
                    .append(", responseTime=").append(httpResponse.responseTime.timestamp)
                    .toString()
            )
        }
    }

    /**
     * Writes an entry for error status codes and appends the decoded error data, which is null
     * when the body was empty.
     */
    private fun logInfo(httpResponse: HttpResponse, errorData: ErrorResponse?) {
        MeetingClient.logger?.let { logger ->
            logger.log(
                tag = "RTCPMeetingsResponse",
                message = StringBuilder()
                    .append("method=").append(httpResponse.request.method)
                    .append(", api=").append(httpResponse.call)
                    .append(", requestTime=").append(httpResponse.requestTime.timestamp)
                    .append(", responseTime=").append(httpResponse.responseTime.timestamp)
                    .append(",\n\terrorData=").append(errorData)
                    .toString()
            )
        }
    }

    /**
     * Used when reading or decoding the response throws. The full stack trace is appended to the
     * message.
     */
    private fun logThrowable(httpResponse: HttpResponse, throwable: Throwable) {
        MeetingClient.logger?.let { logger ->
            val throwableString = throwable.stackTraceToString()
            logger.log(
                tag = "RTCPMeetingsResponse",
                message = StringBuilder()
                    .append("method=").append(httpResponse.request.method)
                    .append(", api=").append(httpResponse.call)
                    .append(", requestTime=").append(httpResponse.requestTime.timestamp)
                    .append(", responseTime=").append(httpResponse.responseTime.timestamp)
                    .append(",\n\tthrowable=").append(throwableString)
                    .toString()
            )
        }
    }

}
