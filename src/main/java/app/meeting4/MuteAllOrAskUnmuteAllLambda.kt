/*
 * Sends a mute or ask-to-unmute request for a list of participants through the repository's API
 * and turns every outcome into a RequestResult instead of throwing. A success status gives a
 * result with data, status and headers. Any other status gives an error CallResponse built from
 * the parsed ErrorResponse. Failures while reading or parsing, or in the call itself, give error
 * results with status -1. Cancellation is rethrown in both handlers, so coroutine cancellation
 * still propagates.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.cancellation.CancellationException

internal class MuteAllOrAskUnmuteAllLambda(
    private val repository: MeetingsRepository,
    private val meetingId: String,
    private val muted: Boolean,
    private val participantIds: ArrayList<String>,
    private val askBeforeUnmute: Boolean,
    private val requestId: Long?
    ) {
    suspend operator fun invoke(): RequestResult {
        try {
            val httpResponse = repository.api.mutePeers(meetingId = meetingId, mute = muted,
                participantIds = participantIds, askBeforeUnmute = askBeforeUnmute, requestId = requestId)
            // The inner try covers reading and parsing the body, so a failure here can still log
            // and return the response's status code and raw body.
            try {
                val responseText = httpResponse.bodyAsText()

                return if (httpResponse.status.isSupportedMethod()) {
                    // An empty body gives null data instead of attempting a decode; a non-empty
                    // body that fails to decode as Unit lands in the inner catch.
                    val response: Unit? = if (responseText.isNotEmpty()) {
                        json.decodeFromString<Unit>(responseText)
                    } else null

                    val logger = MeetingClient.logger
                    // Successful calls to wmsevent endpoints are not logged
                    if (logger != null && !httpResponse.call.request.url.encodedPath.contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            "method=${httpResponse.request.method}, api=${httpResponse.call}, requestTime=${httpResponse.requestTime.timestamp}, " +
                                    "responseTime=${httpResponse.responseTime.timestamp}"
                        )
                    }

                    // headers are copied into a map here only; the error branch returns no
                    // headers.
                    RequestResult(error = null, data = response,  status = httpResponse.status.value, headers = httpResponse.headers.toMap())
                } else {
                    // An empty error body leaves errorResponse null, so message, error and code in
                    // ErrorInfo are all null while the HTTP status is still passed to
                    // CallResponse.
                    val errorResponse: ErrorResponse? = if (responseText.isNotEmpty()) {
                        json.decodeFromString<ErrorResponse>(responseText)
                    } else null

                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${httpResponse.request.method}, api=${httpResponse.call}," +
                                " requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}" +
                                ",\n\terrorData=$errorResponse"
                    )

                    val statCode = httpResponse.status.value

                    RequestResult(
                        data = null, error = CallResponse(
                            statCode,
                            ErrorInfo(
                                message = errorResponse?.message,
                                error = errorResponse?.error,
                                code = errorResponse?.code
                            )
                        ), status = httpResponse.status.value
                    )
                }
            } catch (throwable: Throwable) {
                // Rethrowing first keeps a cancelled coroutine from being reported as a failed
                // request.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${httpResponse.request.method}, api=${httpResponse.call}," +
                            " requestTime=${httpResponse.requestTime.timestamp}, responseTime=${httpResponse.responseTime.timestamp}" +
                            ",\n\tthrowable=${throwable.stackTraceToString()}"
                )

                val statCode = httpResponse.status.value

                // Status -1 marks a failed handling even though a status code arrived; that code
                // is kept in CallResponse and ErrorInfo.code, and the body is re-read inside
                // runCatching so a second failure yields null instead of escaping the handler.
                return RequestResult(
                    data = null, error = CallResponse(
                        statCode,
                        ErrorInfo(
                            message = null,
                            error = runCatching { httpResponse.bodyAsText() }.getOrNull(),
                            code = statCode
                        ),
                        throwable
                    ), status = -1
                )
            }
        } catch (throwable: Throwable) {
            // The outer catch is reached when mutePeers itself fails and no response exists, so
            // CallResponse gets no status code or ErrorInfo.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "api=muteAllOrAskUnMuteAll, throwable=${throwable.stackTraceToString()}"
            )
            return RequestResult(data = null, error = CallResponse(null, null, throwable), status = -1)
        }
    }
}
