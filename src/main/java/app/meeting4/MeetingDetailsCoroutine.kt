/*
 * The request runs inside an outer try, and reading and decoding the response run inside an inner
 * try. A failure of the request call lands in reportFailure. A failure while handling the body is
 * logged with request timing and still carries the HTTP status. CancellationException is rethrown
 * at both levels, so the coroutine's cancellation is never turned into a result. The success
 * branch is taken when the status passes isSupportedMethod. Logging happens only when
 * MeetingClient.logger is non-null.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

// Runs the meeting-details request and maps the HTTP response, or any failure, to a RequestResult.
internal class MeetingDetailsCoroutine(
    private val service: MeetingsRepository,
    private val conferenceId: String,
    private val securityToken: String,
) {

    /**
     * On success the result holds the decoded details and the headers. On an unsupported status it
     * holds a CallResponse built from the decoded error body. On an exception it holds the
     * throwable with -1 as the code.
     */
    suspend fun run(): RequestResult {
        return try {
            val httpResponse = service.api.fetchConference(conferenceId, securityToken)
            try {
                val bodyString = httpResponse.bodyAsText()

                if (httpResponse.status.isSupportedMethod()) {
                    // An empty body gives null details instead of a decode error on "".
                    val details = if (bodyString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(MeetingDetailsResponseSerializer, bodyString)
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    // Successful calls whose encoded path contains "wmsevent" are not
                    // debug-logged.
                    if (logger != null && !httpResponse.call.request.url.encodedPath.contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse",
                            "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                                "requestTime=${httpResponse.requestTime.timestamp}, " +
                                "responseTime=${httpResponse.responseTime.timestamp}",
                        )
                    }
                    // Only this branch passes response headers on; the second field stays null.
                    RequestResult(details, null, httpResponse.status.value, httpResponse.headers.toMap())
                } else {
                    val data = if (bodyString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), bodyString)
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    if (logger != null) {
                        logger.error(
                            "RTCPMeetingsResponse",
                            "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                                "requestTime=${httpResponse.requestTime.timestamp}, " +
                                "responseTime=${httpResponse.responseTime.timestamp},\n\terrorData=$data",
                        )
                    }
                    // Each ErrorInfo field comes from the decoded ErrorResponse, so all three are
                    // null when the body was empty.
                    val callResponse = CallResponse(
                        httpResponse.status.value,
                        ErrorInfo(data?.error, data?.message, data?.code),
                    )
                    RequestResult(null, callResponse, httpResponse.status.value, null)
                }
            } catch (t: Throwable) {
                // Without this, cancellation during body reading would be swallowed and reported
                // as a failed call.
                if (t is CancellationException) throw t
                val logger = MeetingClient.logger
                if (logger != null) {
                    logger.error(
                        "RTCPMeetingsResponse",
                        "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                            "requestTime=${httpResponse.requestTime.timestamp}, " +
                            "responseTime=${httpResponse.responseTime.timestamp},\n\tthrowable=${t.stackTraceToString()}",
                    )
                }
                val statusCode = httpResponse.status.value
                // If reading the body fails again here, the exception leaves this catch and the
                // outer catch turns it into reportFailure's result.
                val body = httpResponse.bodyAsText()
                // The HTTP status stays in the CallResponse, but the result code is -1, and the
                // raw body text becomes ErrorInfo's first field.
                RequestResult(null, CallResponse(statusCode, ErrorInfo(body, null, statusCode), t), -1, null)
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            reportFailure(t)
        }
    }

    /**
     * Used for failures before any response exists, so there is no status, no error info and no
     * headers, only the throwable and -1.
     */
    private fun reportFailure(t: Throwable): RequestResult {
        val logger = MeetingClient.logger
        if (logger != null) {
            ErrorLogger.logError(
                t,
                "api=getMeetingDetails, throwable=",
                logger,
                "RTCPMeetingsResponse",
            )
        }
        return RequestResult(null, CallResponse(null, null, t), -1, null)
    }
}
