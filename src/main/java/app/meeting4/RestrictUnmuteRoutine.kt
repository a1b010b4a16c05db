/*
 * Sends the mute flag, the user IDs and an optional request timestamp to setUnmuteRestriction for
 * a meeting, then maps the HTTP outcome to a RequestResult. Accepted statuses keep the body as an
 * untyped JsonElement plus the headers. Other statuses decode an ErrorResponse into a
 * CallResponse. A read or decode error becomes RequestResult.failure with the status, and a failed
 * call yields status -1. Both catch blocks rethrow cancellation, and every path logs through
 * MeetingClient.logger when one is set.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

/**
 * requestTimestamp may be null and is passed to setUnmuteRestriction as given.
 */
class RestrictUnmuteRoutine(
    private val repository: MeetingsRepository,
    private val meetingId: String,
    private val mute: Boolean,
    private val userIds: ArrayList<String>,
    private val requestTimestamp: Long?
) {

    suspend operator fun invoke(scope: CoroutineScope): RequestResult {
        return try {
            // A throw here means there is no response, and the outer catch handles it.
            val apiResponse =
                repository.api.setUnmuteRestriction(meetingId, mute, userIds, requestTimestamp)
            try {
                // The body is read once for both branches; an empty body means a null payload, not
                // a decode error.
                val body = apiResponse.bodyAsText()
                if (apiResponse.status.isSupportedMethod()) {
                    // Any well-formed JSON is accepted, so decoding fails only on malformed text.
                    val response = if (body.isNotEmpty()) {
                        // The body is decoded with the JsonElement.serializer() serializer.
                        MeetingApiUtils.json.decodeFromString(JsonElement.serializer(), body)
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    // responses from "wmsevent" URLs are not logged
                    if (logger != null && !apiResponse.call.request.url.toString().contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse", "method=${apiResponse.request.method}, api=${apiResponse.call}" +
                                    ", requestTime=${apiResponse.requestTime.timestamp}" +
                                    ", responseTime=${apiResponse.responseTime.timestamp}"
                        )
                    }
                    RequestResult(response, null, apiResponse.status.value, apiResponse.headers.toMap())
                } else {
                    val errorBody = if (body.isNotEmpty()) {
                        // Malformed error JSON throws here, and the inner catch records it as a
                        // failure.
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                    } else {
                        null
                    }
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse", "method=${apiResponse.request.method}, api=${apiResponse.call}" +
                                ", requestTime=${apiResponse.requestTime.timestamp}" +
                                ", responseTime=${apiResponse.responseTime.timestamp}" +
                                ",\n\terrorData=$errorBody"
                    )
                    // Headers are dropped on the error path, and the ErrorInfo fields are null
                    // when the body was empty.
                    RequestResult(
                        null,
                        CallResponse(
                            apiResponse.status.value,
                            ErrorInfo(errorBody?.error, errorBody?.message, errorBody?.code)
                        ),
                        apiResponse.status.value,
                        null
                    )
                }
            } catch (throwable: Throwable) {
                // Rethrown so that cancelling the calling coroutine is not logged or reported as a
                // request failure.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse", "method=${apiResponse.request.method}, api=${apiResponse.call}" +
                            ", requestTime=${apiResponse.requestTime.timestamp}" +
                            ", responseTime=${apiResponse.responseTime.timestamp}" +
                            ",\n\tthrowable=${throwable.stackTraceToString()}"
                )
                // Reads the body again to store the raw text as the error message. If this second
                // read throws, the message is null.
                RequestResult.failure(
                    CallResponse(
                        apiResponse.status.value,
                        ErrorInfo(runCatching { apiResponse.bodyAsText() }.getOrNull(), null, apiResponse.status.value),
                        throwable
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Cancellation propagates here too.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.let { it ->
                ErrorLogger.logError(
                    throwable, "api=restrictOrUnRestrictUnMute, throwable=", it,
                    "RTCPMeetingsResponse"
                )
            }
            // -1 marks that no HTTP status was received.
            RequestResult(null, CallResponse(null, null, throwable), -1, null)
        }
    }
}
