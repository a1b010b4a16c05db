/*
 * Calls dropSpeakerRequest for one meeting ID and converts the HTTP response into a RequestResult.
 * The body is read once as text. A status rejected by isSupportedMethod is decoded as an
 * ErrorResponse, logged, and returned with the status as its code. Any other status is decoded as
 * a JSON string and returned as data with the headers. Any throwable raised while handling the
 * response is logged with its stack trace and returned with code -1 and the raw body text as the
 * error message.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString

/**
 * Holds the repository and the meeting ID as read-only fields, and invoke keeps no other state.
 */
internal class RequestToSpeakContinuation(
    private val service: MeetingsRepository,
    private val meetingId: String
) {

    /**
     * Never throws: every failure comes back as a RequestResult. The outer catch covers the request
     * itself, where no response exists, so status is null and code is -1.
     */
    suspend operator fun invoke(): RequestResult {
        return try {
            val response = service.api.dropSpeakerRequest(meetingId)
            try {
                val body = response.bodyAsText()
                if (!response.status.isSupportedMethod()) {
                    val error =
                        if (!body.isNullOrEmpty()) {
                            // A body that is not valid ErrorResponse JSON throws here and moves to
                            // the inner catch.
                            MeetingApiUtils.json.decodeFromString<ErrorResponse>(body)
                        } else {
                            null
                        }
                    MeetingClient.logger?.error(
                        TAG,
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}" +
                            ", responseTime=${response.responseTime.timestamp},\n\terrorData=$error"
                    )
                    // For a rejected status such as 409, the code argument is also 409, and both
                    // data and headers are null.
                    RequestResult(
                        null,
                        CallResponse(
                            response.status.value,
                            ErrorInfo(error?.error, error?.message, error?.code)
                        ),
                        response.status.value,
                        null
                    )
                } else {
                    val data =
                        if (!body.isNullOrEmpty()) {
                            // Only a JSON string literal decodes here: "\"removed\"" gives data
                            // removed, and anything else throws into the inner catch.
                            MeetingApiUtils.json.decodeFromString<String>(body)
                        } else {
                            null
                        }
                    val logger = MeetingClient.logger
                    // Event polling responses are not logged
                    if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                        logger.debug(
                            TAG,
                            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}" +
                                ", responseTime=${response.responseTime.timestamp}"
                        )
                    }
                    // Headers become a map from each name to its list of values, and no
                    // CallResponse is attached on success.
                    RequestResult(
                        data,
                        null,
                        response.status.value,
                        response.headers.toMap()
                    )
                }
            } catch (ex: Throwable) {
                MeetingClient.logger?.error(
                    TAG,
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}" +
                        ", responseTime=${response.responseTime.timestamp},\n\tthrowable=${ex.stackTraceToString()}"
                )
                // Falls back to the raw body as error message
                RequestResult(
                    null,
                    CallResponse(response.status.value, ErrorInfo(response.bodyAsText(), null, response.status.value), ex),
                    -1,
                    null
                )
            }
        } catch (ex: Throwable) {
            MeetingClient.logger?.error(TAG, "api=cancelRequestToSpeak, throwable=${ex.stackTraceToString()}")
            // No response exists in this branch, so data, status, error info and headers are all
            // null, and the throwable is kept.
            RequestResult(null, CallResponse(null, null, ex), -1, null)
        }
    }

    private companion object {
        /**
         * Tag for every log line written by invoke.
         */
        const val TAG = "RTCPMeetingsResponse"
    }
}
