/*
 * Sends a screen-share SDP answer through service.api and turns the HTTP outcome into a
 * RequestResult. The response body is read once and then split by status. A supported status is
 * decoded as generic JSON and returns the headers. Any other status is decoded into an
 * ErrorResponse and logged. Two nested try blocks separate failures that happen after a response
 * exists from failures of the request itself, and both rethrow coroutine cancellation.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import kotlinx.serialization.json.JsonElement
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Posts a screen-share SDP answer for a downstream and returns the result as a RequestResult; every
 * failure is turned into a value instead of thrown.
 */
internal class ScreenShareAnswerContinuation(
    private val service: MeetingsRepository,
    private val meetingID: String,
    val sdp: String,
    private val userId: String,
    private val downStreamId: String,
    private val screenShare: Boolean,
    val seq: Long?
) {

    /**
     * There are four possible outcomes. Success returns (data, null, status, headers). A rejected
     * status returns (null, error, status, null). A failure while handling the response returns -1
     * with the throwable. A failure of the call itself returns -1 with no status.
     */
    suspend fun run(): RequestResult {
        try {
            // Exceptions from the request itself, such as connection failures, skip the inner
            // catch and reach the outer one.
            val response = service.api.screenShareAnswer(
                meetingID,
                sdp,
                userId,
                downStreamId,
                screenShare,
                seq
            )
            try {
                // This single read of the body serves both the error branch and the success
                // branch.
                val responseString = response.bodyAsText()

                if (!response.status.isSupportedMethod()) {
                    // An empty body leaves every ErrorInfo field null. A non-empty body that is
                    // not valid ErrorResponse JSON throws, so the inner catch returns -1 instead.
                    val responseEntity = if (responseString.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), responseString)
                    } else {
                        null
                    }

                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, " +
                            "requestTime=${response.requestTime.timestamp}, " +
                            "responseTime=${response.responseTime.timestamp},\n" +
                            "\terrorData=$responseEntity"
                    )

                    // The HTTP status is carried twice: inside CallResponse and as the third
                    // argument.
                    return RequestResult(
                        null,
                        CallResponse(
                            response.status.value,
                            ErrorInfo(
                                responseEntity?.error,
                                responseEntity?.message,
                                responseEntity?.code
                            )
                        ),
                        response.status.value,
                        null
                    )
                }

                // An empty successful body gives null data, not an error.
                val data = if (responseString.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), responseString)
                } else {
                    null
                }

                val logger = MeetingClient.logger
                // Successful calls to the event endpoint are not logged
                if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
                    logger.log(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, " +
                            "requestTime=${response.requestTime.timestamp}, " +
                            "responseTime=${response.responseTime.timestamp}"
                    )
                }

                // Headers are included only on success.
                return RequestResult(data, null, response.status.value, response.headers.toMap())
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of producing a result;
                // the outer catch does the same.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp},\n" +
                        "\tthrowable=${throwable.stackTraceToString()}"
                )
                val statusCode = response.status.value
                // A second body read; if it throws, the error text is null and the HTTP
                // status is kept.
                val errorBody = runCatching { response.bodyAsText() }.getOrNull()
                // The third argument is -1 even though the real status is kept in CallResponse and
                // as the ErrorInfo code.
                return RequestResult(
                    null,
                    CallResponse(statusCode, ErrorInfo(errorBody, null, statusCode), throwable),
                    -1,
                    null
                )
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            val logger = MeetingClient.logger
            if (logger != null) {
                // The logger is read once into a local, so it is checked for null and then used as
                // that same value.
                ErrorLogger.logError(e, "api=sendScreenShareAnswerSDP, throwable=", logger, "RTCPMeetingsResponse")
            }
            // No response exists here, so the status and ErrorInfo are null and only the throwable
            // is reported.
            return RequestResult(null, CallResponse(null, null, e), -1, null)
        }
    }
}
