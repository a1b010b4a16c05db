/*
 * Calls the repository API to validate a participant for a meeting and turns the HTTP outcome into
 * a RequestResult. Accepted statuses decode the body as ConferenceInfo2 and keep the headers.
 * Other statuses decode an ErrorResponse into a CallResponse. A failure while reading or decoding
 * gives RequestResult.failure with the status, and a failed call gives status -1. Each path logs
 * through MeetingClient.logger when one is set, and both catch blocks rethrow coroutine
 * cancellation.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class GetClientTokenRoutine(
    private val repository: MeetingsRepository,
    private val meetingId: String,
    private val token: String,
    private val userId: String,
    private val participantId: String
) {

    /**
     * Two nested try blocks split the failures: the outer one covers the call itself, and the
     * inner one covers reading, decoding and logging once a response exists.
     */
    suspend operator fun invoke(scope: CoroutineScope): RequestResult {
        return try {
            // If this call throws, there is no response, so the outer catch reports status -1 with
            // no error info.
            val apiResponse = repository.api.validateParticipant(meetingId, token, userId,participantId)
            try {
                // The body is read once here and serves both branches; an empty body gives a null
                // payload instead of a decode error.
                val body = apiResponse.bodyAsText()
                // The status picks the success or the error branch, and only the success branch
                // keeps the response headers.
                if (apiResponse.status.isSupportedMethod()) {
                    val response = if (body.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ConferenceInfo2.serializer(), body)
                    } else {
                        null
                    }
                    val logger = MeetingClient.logger
                    // responses from "wmsevent" URLs are not logged
                    if (logger != null && !apiResponse.call.request.url.encodedPath.contains("wmsevent")) {
                        logger.debug(
                            "RTCPMeetingsResponse", "method=${apiResponse.request.method}, api=${apiResponse.call}" +
                                    ", requestTime=${apiResponse.requestTime.timestamp}" +
                                    ", responseTime=${apiResponse.responseTime.timestamp}"
                        )
                    }
                    RequestResult(response, null, apiResponse.status.value, apiResponse.headers.toMap())
                } else {
                    val errorBody = if (body.isNotEmpty()) {
                        // A non-empty body that is not valid ErrorResponse JSON throws here, and
                        // the inner catch records it as a failure.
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
                    // The ErrorInfo fields are all null when the error body was empty.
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
                // Rethrowing keeps coroutine cancellation from being logged and reported as a
                // request failure.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse", "method=${apiResponse.request.method}, api=${apiResponse.call}" +
                            ", requestTime=${apiResponse.requestTime.timestamp}" +
                            ", responseTime=${apiResponse.responseTime.timestamp}" +
                            ",\n\tthrowable=${throwable.stackTraceToString()}"
                )
                // Reads the body again for the raw error text. If this second read throws, the
                // error text is null.
                RequestResult.failure(
                    CallResponse(
                        apiResponse.status.value,
                        ErrorInfo(runCatching { apiResponse.bodyAsText() }.getOrNull(), null, apiResponse.status.value),
                        throwable
                    )
                )
            }
        } catch (throwable: Throwable) {
            // Cancellation propagates here as well.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.let { it ->
                ErrorLogger.logError(
                    throwable, "api=getClientTokenAfterValidation, throwable=", it,
                    "RTCPMeetingsResponse"
                )
            }
            // -1 marks that no HTTP status was received.
            RequestResult(null, CallResponse(null, null, throwable), -1, null)
        }
    }
}
