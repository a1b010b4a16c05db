/*
 * Sends the update-media-permissions request for one conference and user, and turns each outcome
 * into a RequestResult instead of throwing; only coroutine cancellation escapes. If the status
 * passes isSupportedMethod, the parsed JSON body becomes the data. Any other status gives the
 * parsed error body. A failure while reading or parsing a received response gives status -1, with
 * the HTTP status kept in the error. A failure before any response arrives gives status -1 with
 * only the throwable.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

class UpdateUserMediaPermissionCall(
    private val repository: MeetingsRepository,
    private val conferenceId: String,
    private val userId: String,
    private val customHeaders: Map<String, String>?
){
    suspend operator fun invoke(): RequestResult {
        return try {
            val response: HttpResponse = repository.api.updateMediaPermissions(conferenceId, userId, customHeaders)
            try {
                // The body is read once here and used by both branches.
                val content: String = response.bodyAsText()
                if (response.status.isSupportedMethod()) {
                    // An empty body yields null data instead of a decode error.
                    val responseData: JsonElement? = if (content.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), content)
                    } else {
                        null
                    }
                    MeetingClient.logger?.let { logger ->
                        // Responses of wmsevent requests are not logged
                        if (!response.call.request.url.toString().contains("wmsevent")) {
                            logger.log(
                                "RTCPMeetingsResponse",
                                "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                            )
                        }
                    }
                    // Response headers are returned only on this success path.
                    RequestResult(
                        data = responseData,
                        error = null,
                        status = response.status.value,
                        headers = response.headers.toMap(),
                    )
                } else {
                    // A non-empty body that is not valid ErrorResponse JSON throws here. The catch
                    // below handles it and turns it into a status -1 result.
                    val errorData: ErrorResponse? = if (content.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), content)
                    } else {
                        null
                    }
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
                    )
                    RequestResult(
                        data = null,
                        error = CallResponse(
                            response.status.value,
                            ErrorInfo(
                                error = errorData?.error,
                                message = errorData?.message,
                                code = errorData?.code,
                            ),
                            null,
                        ),
                        status = response.status.value,
                    )
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so that the coroutine's cancellation is not swallowed
                // into an error result.
                if (t is CancellationException) throw t
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${t.stackTraceToString()}"
                )
                // The call carries the real HTTP status, but the result's status is -1 to mark
                // a failure while handling the body.
                val httpStatusCode = response.status.value
                // The error text comes from a second read of the body and is left null if that
                // read itself fails.
                RequestResult(
                    data = null,
                    error = CallResponse(
                        httpStatusCode,
                        ErrorInfo(
                            error = runCatching { response.bodyAsText() }.getOrNull(),
                            message = null,
                            code = httpStatusCode,
                        ),
                        t,
                    ),
                    status = -1,
                )
            }
        } catch (throwable: Throwable) {
            // Reached when the API call throws before a response exists, or when code in the inner
            // catch throws. Neither the status nor the error info is known here.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.let {
                // Logged through ErrorLogger only when a logger is configured.
                ErrorLogger.logError(throwable, "api=updateUserMediaPermission, throwable=", it, "RTCPMeetingsResponse")
            }
            RequestResult(
                data = null,
                error = CallResponse(
                    null,
                    null,
                    throwable,
                ),
                status = -1,
            )
        }
    }
}
