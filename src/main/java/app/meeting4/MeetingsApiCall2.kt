/*
 * Sends the updateGlobalPin request and turns every outcome into a RequestResult instead of
 * throwing; coroutine cancellation is the one exception and is rethrown. The outer try covers
 * sending the request. The inner try covers reading and decoding the response, so a response that
 * arrived but could not be handled still keeps its HTTP status inside the error. Successes and
 * failures are logged through MeetingClient.logger when one is set.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

internal class MeetingsApiCall2(
    private val repository: MeetingsRepository,
    private val baseId: String,
    private val parameters: List<String>
) {

    suspend fun call(): RequestResult {
        return try {
            val response = repository.api.updateGlobalPin(baseId,parameters)
            try {
                val body = response.bodyAsText()
                // The status check chooses between decoding the body as Unit (success) and as
                // ErrorResponse (failure).
                if (response.status.isSupportedMethod()) {
                    // An empty body gives null data; a non-empty body the Unit serializer rejects
                    // throws into the inner catch.
                    val data = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(Unit.serializer(), body)
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    // Success logging is skipped for any request whose path contains wmsevent.
                    if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                        )
                    }
                    // Only the success result carries the response headers.
                    RequestResult(data = data, error = null, status = response.status.value, headers = response.headers.toMap())
                } else {
                    // An empty error body leaves message, error and code null in the ErrorInfo.
                    val errorData = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(
                            ErrorResponse.serializer(),
                            body
                        )
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    if (logger != null) {
                        logger.error(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
                        )
                    }
                    // The HTTP status is kept both in the CallResponse and in the status field;
                    // headers are null.
                    RequestResult(data = null, error = CallResponse(
                        response.status.value,
                        ErrorInfo(
                            message = errorData?.message,
                            error = errorData?.error,
                            code = errorData?.code
                        )
                    ), status = response.status.value, headers = null)
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the calling coroutine is cancelled instead of
                // receiving an error result.
                if (e is CancellationException) throw e
                val logger = MeetingClient.logger
                if (logger != null) {
                    logger.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${e.stackTraceToString()}"
                    )
                }
                // The status stays in the error, but status is -1. The body is read again
                // for the message. If that throws, it is null.
                val code = response.status.value
                RequestResult(data = null, error = CallResponse(
                    code,
                    ErrorInfo(
                        message = runCatching { response.bodyAsText() }.getOrNull(),
                        error = null,
                        code = code
                    ),
                    e
                ), status = -1, headers = null)
            }
        } catch (t: Throwable) {
            // Same rule as the inner catch: cancellation propagates and is not wrapped.
            if (t is CancellationException) throw t
            val logger = MeetingClient.logger
            if (logger != null) {
                ErrorLogger.logError(t, "api=updateGlobalPin, throwable=", logger, "RTCPMeetingsResponse")
            }
            // No response exists here, so the error holds only the throwable, with status -1.
            RequestResult(data = null, error = CallResponse(null, null, t), status = -1, headers = null)
        }
    }
}
