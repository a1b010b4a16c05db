package app.meeting4

import app.context.MeetingClient
import cb0.d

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
        // to report, so the result carries only the throwable and statusCode -1.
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
                val body = response.d()

                if (!MeetingApiUtils.isSuccessful(response.h())) {
                    // An empty error body is not decoded; code, description and reference then all
                    // stay null.
                    val data = if (body.isNotEmpty()) MeetingApiUtils.json.e(ErrorDataSerializer, body) else null

                    MeetingClient.getLogger()?.error(
                        "RTCPMeetingsResponse",
                        "method=" + cb0.e_2.h(response).method + ", api=" + response.o() +
                            ", requestTime=" + response.e().i + ", responseTime=" + response.g().i +
                            ",\n\terrorData=" + data,
                    )
                    RequestResult(
                        content = null,
                        error = CallResponse(
                            statusCode = response.h().a,
                            error = ErrorInfo(
                                code = data?.code,
                                description = data?.description,
                                reference = data?.reference,
                            ),
                        ),
                        statusCode = response.h().a,
                    )
                } else {
                    // A successful response with an empty body yields null content rather than a
                    // decode failure.
                    val content = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.e(
                            yg0.x3_2.b,
                            body,
                        )
                    } else {
                        null
                    }
                    val logger = MeetingClient.getLogger()
                    // Responses whose URL contains "wmsevent" are not debug-logged on success;
                    // their errors and exceptions are still logged.
                    if (logger != null && !response.o().g().url.D().contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse",
                            "method=" + cb0.e_2.h(response).method + ", api=" + response.o() +
                                ", requestTime=" + response.e().i + ", responseTime=" + response.g().i,
                        )
                    }

                    RequestResult(
                        content = content,
                        statusCode = response.h().a,
                        headers = yb0.w1_2.v(response.a()),
                    )
                }
            } catch (throwable: Throwable) {
                MeetingClient.getLogger()?.error(
                    "RTCPMeetingsResponse",
                    "method=" + cb0.e_2.h(response).method + ", api=" + response.o() +
                        ", requestTime=" + response.e().i + ", responseTime=" + response.g().i +
                        ",\n\tthrowable=" + throwable.stackTraceToString(),
                )
                val statusCode = response.h().a
                val body = response.d()
                // Here the raw body goes into the error code and the HTTP status into reference,
                // while the top-level statusCode is -1, so callers checking statusCode see a
                // failure even for a 2xx response.
                RequestResult(
                    content = null,
                    error = CallResponse(
                        statusCode = statusCode,
                        error = ErrorInfo(
                            code = body,
                            description = null,
                            reference = statusCode,
                        ),
                        throwable = throwable,
                    ),
                    statusCode = -1,
                )
            }
        } catch (throwable: Throwable) {
            val logger = MeetingClient.getLogger()
            logger?.error(
                "RTCPMeetingsResponse",
                "api=sendAnswerSDP, throwable=" + throwable.stackTraceToString(),
            )

            RequestResult(
                content = null,
                error = CallResponse(statusCode = null, error = null, throwable = throwable),
                statusCode = -1,
            )
        }
    }
}
