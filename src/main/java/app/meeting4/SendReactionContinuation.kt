/*
 * Sends one reaction event through service.api and always ends in a RequestResult or a rethrown
 * cancellation. The body is read once, then a supported status returns it parsed as JSON together
 * with the headers. Other statuses are decoded into an ErrorResponse, logged, and returned as an
 * error. An inner catch handles failures after the response arrives, and an outer catch handles
 * failures of the request itself.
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
 * Sends one reaction event for a meeting and folds every outcome, including thrown errors, into a
 * RequestResult instead of propagating.
 */
internal class SendReactionContinuation(
    private val service: MeetingsRepository,
    private val meetingID: String,
    val reactionEvent: Map<String, Any>
) {

    /**
     * Success returns (data, null, status, headers). A rejected status returns (null, error,
     * status, null). Any caught failure returns status -1, with the throwable inside CallResponse.
     */
    suspend fun run(): RequestResult {
        try {
            // If the request throws, control goes straight to the outer catch and there is no HTTP
            // status to report.
            val response = service.api.sendReactions(meetingID, reactionEvent)
            try {
                // The body is read once here and shared by both branches below.
                val responseString = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    // An empty body on success yields null data rather than a failure.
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
                            "method=${response.request.method}, " +
                                "api=${response.call}, " +
                                "requestTime=${response.requestTime.timestamp}, " +
                                "responseTime=${response.responseTime.timestamp}"
                        )
                    }

                    return RequestResult(data, null, response.status.value, response.headers.toMap())
                }

                // An empty error body gives an ErrorInfo with all fields null. Malformed error
                // JSON throws into the inner catch, which then returns -1.
                val responseEntity = if (responseString.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), responseString)
                } else {
                    null
                }

                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, " +
                        "api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp},\n" +
                        "\terrorData=$responseEntity"
                )

                // Headers are dropped for rejected statuses, and the status appears both in
                // CallResponse and as the third argument.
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
            } catch (throwable: Throwable) {
                // Cancellation must propagate, otherwise a cancelled coroutine would return a
                // normal-looking error result.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, " +
                        "api=${response.call}, " +
                        "requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp},\n" +
                        "\tthrowable=${throwable.stackTraceToString()}"
                )
                val statusCode = response.status.value
                // Reads the body again for the error text; if this read throws, the error
                // text is null.
                val errorBody = runCatching { response.bodyAsText() }.getOrNull()
                // -1 marks a handling failure in the third argument, while the real status stays
                // in CallResponse and the ErrorInfo code.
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
                // Failures of the request itself are logged with the label api=sendReaction, and
                // only when a logger is set.
                ErrorLogger.logError(e, "api=sendReaction, throwable=", logger, "RTCPMeetingsResponse")
            }
            // No response exists here, so the status and ErrorInfo are null.
            return RequestResult(null, CallResponse(null, null, e), -1, null)
        }
    }
}
