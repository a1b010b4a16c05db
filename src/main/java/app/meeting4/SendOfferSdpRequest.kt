/*
 * Posts an SDP offer through the meetings API and turns every outcome except coroutine
 * cancellation into a RequestResult instead of an exception. A status rejected by
 * isSupportedMethod yields an ErrorResponse-based error. An accepted status yields the parsed JSON
 * body with the response headers. A failure while reading or parsing gives status -1 with the raw
 * body as the error. Failures of the send call itself, and of the inner catch block, fall through
 * to the outer getOrElse.
 */
package app.meeting4

import app.meeting3.StreamType
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import app.context.MeetingClient
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the SDP offer through the meetings API and wraps the outcome in a
 * [RequestResult].
 */
internal class SendOfferSdpRequest(
    private val api: MeetingsRepository,
    private val conferenceId: String,
    private val mediaSpec: StreamType?,
    private val sdpOffer: String?,
    private val sessionId: String?,
    private val audioEnabled: Boolean,
    private val videoEnabled: Boolean,
    private val timeoutMs: Long?,
) {
    /**
     * runCatching turns any failure of the send call itself into a result with a null error code
     * and status -1 rather than throwing.
     */
    suspend fun run(): RequestResult = runCatching {
        val response = api.api.sendOffer(
            conferenceId = conferenceId,
            mediaSpec = mediaSpec,
            sdpOffer = sdpOffer,
            sessionId = sessionId,
            audioEnabled = audioEnabled,
            videoEnabled = videoEnabled,
            timeoutMs = timeoutMs,
        )

        try {
            // The body is read once here and reused by both branches below.
            val body = response.bodyAsText()
            if (!response.status.isSupportedMethod()) {
                // An empty body leaves all three ErrorInfo fields null; a body that fails to
                // decode throws into the catch block below instead.
                val errorData: ErrorResponse? = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null
                val logger = MeetingClient.logger
                if (logger != null) {
                    logger.error(
                        tag = "RTCPMeetingsResponse",
                        message = "method=${response.request.method}, " +
                            "api=${response.call}, " +
                            "requestTime=${response.requestTime.timestamp}, " +
                            "responseTime=${response.responseTime.timestamp}" +
                            ",\n\terrorData=$errorData",
                    )
                }
                // The HTTP status appears both in CallResponse and in status, and headers are
                // dropped on this path.
                RequestResult(
                    data = null,
                    error = CallResponse(response.status.value, ErrorInfo(
                            error = errorData?.error,
                            message = errorData?.message,
                            code = errorData?.code,
                        ),
                    ),
                    status = response.status.value,
                    headers = null,
                )
            } else {
                val parsed = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), body) else null

                val logger = MeetingClient.logger
                // Event polling calls are not logged on success.
                if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                    logger.log(
                        tag = "RTCPMeetingsResponse",
                        message = "method=${response.request.method}, " +
                            "api=${response.call}, " +
                            "requestTime=${response.requestTime.timestamp}, " +
                            "responseTime=${response.responseTime.timestamp}",
                    )
                }
                // toMap gives each header name with its list of values.
                RequestResult(
                    data = parsed,
                    error = null,
                    status = response.status.value,
                    headers = response.headers.toMap(),
                )
            }
        } catch (throwable: Throwable) {
            // Rethrowing keeps cancellation propagating to the caller instead of being reported as
            // a failed result.
            if (throwable is CancellationException) throw throwable
            val logger = MeetingClient.logger
            if (logger != null) {
                logger.error(
                    tag = "RTCPMeetingsResponse",
                    message = "method=${response.request.method}, " +
                        "api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp}" +
                        ",\n\tthrowable=${throwable.stackTraceToString()}",
                )
            }
            val statusCode = response.status.value
            // The body is read again here; if that throws, the exception leaves this catch and
            // reaches getOrElse.
            val errorBody = response.bodyAsText()
            // Status is -1 even though a real HTTP code exists; for example, a 200 response whose
            // body is not valid JSON gives status -1, with code 200 and that body inside
            // ErrorInfo.
            RequestResult(
                data = null,
                error = CallResponse(statusCode, ErrorInfo(
                        error = errorBody,
                        message = null,
                        code = statusCode,
                    ),
                    throwable,
                ),
                status = -1,
                headers = null,
            )
        }
    }.getOrElse { throwable ->
        if (throwable is CancellationException) throw throwable
        val logger = MeetingClient.logger
        if (logger != null) {
            logger.error(
                tag = "RTCPMeetingsResponse",
                message = "api=sendOfferSDP, throwable=${throwable.stackTraceToString()}",
            )
        }
        // With no response available, both the status code and ErrorInfo are null and only the
        // throwable is kept.
        RequestResult(
            data = null,
            error = CallResponse(null, null, throwable),
            status = -1,
            headers = null,
        )
    }
}
