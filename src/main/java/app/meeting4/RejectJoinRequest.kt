package app.meeting4

import app.client.MeetingsClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap

/**
 * Rejects one user's request to join a meeting and wraps every outcome in a RequestResult instead
 * of throwing.
 */
class RejectJoinRequest(
    private val client: MeetingsRepository,
    private val meetingId: String,
    private val userId: String
) {
    suspend operator fun invoke(): RequestResult {
        try {
            val response = client.meetingApi.rejectJoin(meetingId, userId)

            // The inner try covers reading and decoding the body, so its failures can still report
            // the HTTP status; the outer one covers the call itself failing.
            try {
                val body = response.bodyAsText()

                if (MeetingApiUtils.isSuccessful(response.status)) {
                    // An empty success body decodes to null data rather than failing the parse.
                    val data = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(yg0.x3_2.b, body)
                    } else {
                        null
                    }
                    MeetingsClient.logger?.let {
                        // Event polling responses are not logged on success
                        if (!response.call.request.url.D().contains("wmsevent")) {
                            it.info(
                                "RTCPMeetingsResponse",
                                "method=" + response.request.method + ", api=" + response.call +
                                    ", requestTime=" + response.requestTime.timestamp +
                                    ", responseTime=" + response.responseTime.timestamp
                            )
                        }
                    }
                    // Only the success result carries the response headers; error results pass
                    // null.
                    return RequestResult(data, null, response.status.value, response.headers.toMap())
                }

                // Error bodies are parsed as ErrorResponse; an empty body leaves the error fields
                // null.
                val errorData = if (body.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                } else {
                    null
                }

                MeetingsClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp +
                        ", responseTime=" + response.responseTime.timestamp +
                        ",\n\terrorData=" + errorData
                )

                val errorInfo = ErrorInfo(
                    errorData?.error,
                    errorData?.code,
                    errorData?.message
                )

                return RequestResult(
                    null,
                    ErrorResponse(response.status.value, errorInfo),
                    response.status.value,
                    null
                )
            } catch (error: Throwable) {
                MeetingsClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp +
                        ", responseTime=" + response.responseTime.timestamp +
                        ",\n\tthrowable=" + error.stackTraceToString()
                )
                val statusCode = response.status.value
                val code = response.status.value
                // The body is read a second time here to keep the raw text as the error message.
                val body = response.bodyAsText()
                // The status code field is -1 even though the real status is kept inside
                // ErrorResponse.
                return RequestResult(
                    null,
                    ErrorResponse(statusCode, ErrorInfo(body, null, code), error),
                    -1,
                    null
                )
            }
        } catch (throwable: Throwable) {
            MeetingsClient.logger?.let {
                ErrorLogger.logError(
                    throwable,
                    "api=rejectJoinRequest, throwable=",
                    it,
                    "RTCPMeetingsResponse"
                )
            }
            // Network or request failures have no response, so status and error info are null and
            // the code is -1.
            return RequestResult(null, ErrorResponse(null, null, throwable), -1, null)
        }
    }
}
