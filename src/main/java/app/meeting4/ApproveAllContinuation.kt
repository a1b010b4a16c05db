/*
 * Sends one approveAll call for a meeting ID and a list of candidate IDs through the repository's
 * api, then turns the HTTP response into a RequestResult. The body is read once as text. A status
 * rejected by isSupportedMethod is decoded as an ErrorResponse, and any other status is decoded as
 * a JSON string and returned as data along with the response headers. A failure while handling the
 * response and a failure of the call itself are caught separately, logged when
 * MeetingClient.logger is set, and returned with code -1, while coroutine cancellation is rethrown
 * from both.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only the repository and the request arguments, all read-only, so invoke keeps no state of
 * its own between calls.
 */
internal class ApproveAllContinuation(
    private val service: MeetingsRepository,
    private val meetingId: String,
    private val approveCandidateIds: List<String>
) {

    /**
     * Never throws: every failure comes back as a RequestResult. A failed request gives status -1 and
     * a null status code in CallResponse.
     */
    suspend operator fun invoke(): RequestResult {
        return try {
            val response = service.api.approveAll(meetingId, approveCandidateIds)
            try {
                val body = response.bodyAsText()
                // A status rejected by isSupportedMethod yields an error result with the HTTP
                // status. An empty body leaves every ErrorInfo field null.
                if (!response.status.isSupportedMethod()) {
                    val error =
                        if (!body.isNullOrEmpty()) {
                            // Malformed error JSON makes decodeFromString throw, which lands in
                            // the inner catch and turns the result into code -1 with the raw body
                            // as message.
                            MeetingApiUtils.json.decodeFromString<ErrorResponse>(body)
                        } else {
                            null
                        }
                    MeetingClient.logger?.error(
                        TAG,
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}" +
                            ", responseTime=${response.responseTime.timestamp},\n\terrorData=$error"
                    )
                    // Positional arguments are data, CallResponse, code and headers, so a rejected
                    // status of 403 appears both inside CallResponse and as the code, with no data
                    // and no headers.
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
                            // The body must be a JSON string literal: a body of "\"done\"" gives
                            // data done, while a JSON object or bare text throws and goes to the
                            // inner catch.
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
                    // A success result has no CallResponse, and it exposes headers as a map from
                    // each header name to its list of values.
                    RequestResult(
                        data,
                        null,
                        response.status.value,
                        response.headers.toMap()
                    )
                }
            } catch (ex: Throwable) {
                // Rethrowing keeps the coroutine cancellable; without it, a cancellation would be
                // turned into an ordinary error result.
                if (ex is CancellationException) throw ex
                // The body is read a second time to use as the error message; if this read throws,
                // the message is null.
                MeetingClient.logger?.error(
                    TAG,
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}" +
                        ", responseTime=${response.responseTime.timestamp},\n\tthrowable=${ex.stackTraceToString()}"
                )
                // Falls back to the raw body as error message
                RequestResult(
                    null,
                    CallResponse(response.status.value, ErrorInfo(runCatching { response.bodyAsText() }.getOrNull(), null, response.status.value), ex),
                    -1,
                    null
                )
            }
        } catch (ex: Throwable) {
            // This catch covers the approveAll call itself, before any response exists.
            if (ex is CancellationException) throw ex
            MeetingClient.logger?.error(TAG, "api=approveAllJoinRequest, throwable=${ex.stackTraceToString()}")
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
