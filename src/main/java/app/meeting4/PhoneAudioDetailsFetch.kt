/*
 * Fetches phone audio details for one meeting through repository.api.ixvaLor and turns the
 * response, or any failure, into a RequestResult. When isSupportedMethod accepts the status, a
 * non-empty body is decoded with PhoneAudioResponseSerializer and returned with the status and
 * headers. Otherwise the body is decoded as ErrorResponse and wrapped in a CallResponse.
 * Exceptions give status -1 with the throwable attached, and cancellation is rethrown.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

internal class PhoneAudioDetailsFetch(
    private val repository: MeetingsRepository,
    private val meetingId: String
) {
    /**
     * Never throws: every failure is returned as a RequestResult, with status -1 when the status code
     * could not be trusted.
     */
    suspend fun fetch(): RequestResult {
        return try {
            val response = repository.api.ixvaLor(meetingId)
            // The inner try covers reading and decoding a response that did arrive, so its error
            // can still carry the HTTP status. The outer catch handles a failed call, where
            // CallResponse gets only the throwable.
            try {
                val bodyText = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    // On success an empty body gives a null payload, not an error.
                    val parsed = if (bodyText.isNotEmpty()) json.decodeFromString(PhoneAudioResponseSerializer, bodyText)
                    else null
                    val logger = MeetingClient.logger
                    // Successful responses from "wmsevent" URLs are not logged.
                    if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse",
                            "method=" + response.request.method + ", api=" + response.call +
                                ", requestTime=" + response.requestTime.timestamp +
                                ", responseTime=" + response.responseTime.timestamp
                        )
                    }
                    // Headers are returned only on success; the error results pass null.
                    RequestResult(parsed, null, response.status.value, response.headers.toMap())
                } else {
                    // An error body is decoded as ErrorResponse; an empty body gives null fields
                    // in ErrorInfo.
                    val errorData = if (bodyText.isNotEmpty()) json.decodeFromString(ErrorResponse.serializer(), bodyText)
                    else null
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=" + response.request.method + ", api=" + response.call +
                            ", requestTime=" + response.requestTime.timestamp +
                            ", responseTime=" + response.responseTime.timestamp + ",\n\terrorData=" + errorData
                    )
                    val error = CallResponse(
                        response.status.value,
                        ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
                    )
                    RequestResult(null, error, response.status.value, null)
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of becoming a result.
                if (e is CancellationException) throw e
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp +
                        ", responseTime=" + response.responseTime.timestamp + ",\n\tthrowable=" + e.stackTraceToString()
                )
                val statusCode = response.status.value
                // The body is read again under runCatching, so a second failure only leaves the
                // text null. For example, a decode failure on a 500 response gives
                // CallResponse(500, ErrorInfo(body, null, 500), e) with overall status -1.
                val bodyText = runCatching { response.bodyAsText() }.getOrNull()
                RequestResult(null, CallResponse(statusCode, ErrorInfo(bodyText, null, statusCode), e), -1, null)
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            MeetingClient.logger?.error("RTCPMeetingsResponse", "api=getPhoneAudioDetails, throwable=" + t.stackTraceToString())
            RequestResult(null, CallResponse(null, null, t), -1, null)
        }
    }
}
