package app.meeting4

import app.context.MeetingClient
import app.meeting3.StreamType
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends a Media negotiation answer SDP for a stream
 * from the client to the MeetingsServer.
 */
internal class SendAnswerSdpCoroutine(
    private val service: MeetingsRepository,
    private val meetingId: String,
    private val streamId: StreamType,
    private val sdpAnswer: String,
    private val sessionId: String,
    private val simulcast: Boolean,
    private val sinceTime: Long?,
) {
    /**
     * Sends a Media negotiation answer SDP for a stream
     * from the client to the MeetingsServer.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun run(): RequestResult {
        // Any throw before a response exists lands in the outer catch, which has no status or body
        // to report, so the result carries only the throwable and status -1.
        return try {
            val response =
                service.api.sendAnswer(
                    meetingId,
                    streamId,
                    sdpAnswer,
                    sessionId,
                    simulcast,
                    sinceTime,
                )

            // failures after the response arrived still report its status and body
            try {
                val body = response.bodyAsText()

                if (!response.status.isSupportedMethod()) {
                    // An empty error body is not decoded; error, message and code then all
                    // stay null.
                    val data = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null

                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=" + response.request.method + ", api=" + response.call +
                            ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp +
                            ",\n\terrorData=" + data,
                    )
                    RequestResult(
                        data = null,
                        error = CallResponse(
                            response.status.value,
                            ErrorInfo(
                                error = data?.error,
                                message = data?.message,
                                code = data?.code,
                            ),
                        ),
                        status = response.status.value,
                    )
                } else {
                    // A successful response with an empty body yields null content rather than a
                    // decode failure.
                    val content = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(
                            JsonElement.serializer(),
                            body,
                        )
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    // Responses whose URL contains "wmsevent" are not debug-logged on success;
                    // their errors and exceptions are still logged.
                    if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse",
                            "method=" + response.request.method + ", api=" + response.call +
                                ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp,
                        )
                    }

                    RequestResult(
                        data = content,
                        error = null,
                        status = response.status.value,
                        headers = response.headers.toMap(),
                    )
                }
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp + ", responseTime=" + response.responseTime.timestamp +
                        ",\n\tthrowable=" + throwable.stackTraceToString(),
                )
                val statusCode = response.status.value
                val body = runCatching { response.bodyAsText() }.getOrNull()
                // Here the raw body goes into the error text and the HTTP status into its code,
                // while the top-level status is -1, so callers checking status see a
                // failure even for a 2xx response.
                RequestResult(
                    data = null,
                    error = CallResponse(
                        statusCode,
                        ErrorInfo(
                            error = body,
                            message = null,
                            code = statusCode,
                        ),
                        throwable,
                    ),
                    status = -1,
                )
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            val logger = MeetingClient.logger
            logger?.error(
                "RTCPMeetingsResponse",
                "api=sendAnswerSDP, throwable=" + throwable.stackTraceToString(),
            )

            RequestResult(
                data = null,
                error = CallResponse(null, null, throwable),
                status = -1,
            )
        }
    }
}
