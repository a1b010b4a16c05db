/*
 * Sends the bandwidth-layout acknowledgement for one meeting, attempt and token through the
 * repository's API, and turns every outcome into a RequestResult instead of throwing; only
 * coroutine cancellation is rethrown. The outer try covers the request itself and the inner try
 * covers reading and decoding the response, so each kind of failure gets its own result shape and
 * log line. Results built from a received response carry its HTTP status, while results built from
 * a caught exception carry status -1.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import app.streamlog.Logger2
import kotlin.coroutines.cancellation.CancellationException

class FetchResponseCoroutine2(
    private val service: MeetingsRepository,
    private val meetingId: String,
    private val attempt: Int,
    private val token: String,
)
{
    suspend fun run(): RequestResult {
        // Read fresh from MeetingClient before each log call; nothing is logged while it is null.
        var logger: Logger2?
        try {
            val response = service.api.acknowledgeBandwidthLayout(meetingId, attempt, token)
            try {
                val body = response.bodyAsText()
                // Any status that isSupportedMethod rejects is treated as an API error. A
                // non-empty body is decoded as ErrorResponse, and an empty body leaves the
                // ErrorInfo fields null. If that decode throws, the inner catch handles it
                // instead.
                if (!response.status.isSupportedMethod()) {
                    val err = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString<ErrorResponse>(body) else null
                    logger = MeetingClient.logger
                    if (logger != null) {
                        logger.error(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${
                                response.requestTime.timestamp
                            }, responseTime=${response.responseTime.timestamp}," +
                                    "\n\terrorData=${err}",
                        )
                    }
                    return RequestResult(
                        data = null,
                        error = CallResponse(response.status.value, ErrorInfo(err?.error, err?.message, err?.code)),
                        status = response.status.value,
                    )
                }
                // A non-empty success body is decoded as Unit, so a body that fails that decode
                // lands in the inner catch; an empty body leaves data null.
                val result = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString<Unit>(body) else null
                logger = MeetingClient.logger
                if (logger != null) {
                    // Event-stream requests are not logged on success
                    if (!response.call.request.url.toString().contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${
                                response.requestTime.timestamp
                            }, responseTime=${response.responseTime.timestamp}",
                        )
                    }
                }
                // Only the success path copies the response headers into the result.
                return RequestResult(data = result, error = null, headers = response.headers.toMap(), status = response.status.value)
            } catch (throwable: Throwable) {
                // Rethrowing keeps cancellation of the calling coroutine working; catching it here
                // would turn a cancel into an ordinary error result.
                if (throwable is CancellationException) throw throwable
                logger = MeetingClient.logger
                if (logger != null) {
                    logger.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${
                            response.requestTime.timestamp
                        }, responseTime=${response.responseTime.timestamp}," +
                                "\n\tthrowable=${throwable.stackTraceToString()}",
                    )
                }
                val statusCode = response.status.value
                val errorCode = response.status.value
                // The body is read again under runCatching, so if reading fails a second time the
                // message is null rather than a new exception.
                return RequestResult(
                    data = null,
                    error = CallResponse(
                        statusCode,
                        ErrorInfo(runCatching { response.bodyAsText() }.getOrNull(), null, errorCode),
                        throwable,
                    ),
                    status = -1,
                )
            }
        } catch (throwable: Throwable) {
            // Reached when the request itself threw, before any response existed, so there is no
            // status, body or request data to log or return.
            if (throwable is CancellationException) throw throwable
            logger = MeetingClient.logger
            if (logger != null) {
                logger.error(
                    "RTCPMeetingsResponse",
                    "api=bandwidthAcknowledgement, throwable=${throwable.stackTraceToString()}",
                )
            }
            return RequestResult(data = null, error = CallResponse(null, null, throwable), status = -1)
        }
    }
}
