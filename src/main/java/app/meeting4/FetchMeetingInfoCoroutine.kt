/*
 * Calls the AV status endpoint and turns every outcome except cancellation into a RequestResult
 * instead of throwing. The outer try covers sending the request, and the inner one covers reading
 * and decoding the body; both rethrow CancellationException. A non-success status decodes the body
 * as ErrorResponse and logs it as an error, while a success decodes it as a JsonElement and also
 * returns the response headers. A failure after a response has arrived keeps its HTTP code inside
 * CallResponse but sets the result status to -1.
 */
package app.meeting4

import kotlinx.serialization.json.JsonElement
import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import app.streamlog.Logger2
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

private const val TAG = "RTCPMeetingsResponse"

/**
 * Sends the AV status request and wraps the response, its error or the thrown
 * exception in a [RequestResult].
 */
internal suspend fun MeetingsRepository.fetchMeetingInfo(
    meetingId: String,
    isECSPreferred: Boolean,
    timeout: Long?
): RequestResult {
    try {
        val response: HttpResponse = api.updateAudioConnectionStatus(
            meetingId, isECSPreferred, timeout
        )
        try {
            val body: String = response.bodyAsText()

            // return if the request has failed
            if (!response.status.isSupportedMethod()) {
                // An empty body gives a null errorData, so every ErrorInfo field is null. A body
                // that is not valid ErrorResponse JSON throws here and is handled by the inner
                // catch.
                val errorData: ErrorResponse? = if (body.isNotEmpty())
                    MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                else
                    null

                MeetingClient.logger?.error(
                    TAG,
                    "method=${response.request.method}, " +
                            "api=${response.call}, requestTime=${response.requestTime.timestamp}, " +
                            "responseTime=${response.responseTime.timestamp},\n" +
                            "\terrorData=$errorData"
                )
                // The status mirrors the HTTP code: a 404 gives status 404 and a CallResponse code
                // of 404. No headers are passed on this path.
                return RequestResult(
                    data = null,
                    error = CallResponse(
                        response.status.value,
                        ErrorInfo(
                            error = errorData?.error,
                            message = errorData?.message,
                            code = errorData?.code
                        )
                    ),
                    status = response.status.value
                )
            } else {
                // An empty success body still counts as a success, with data set to null and the
                // headers returned.
                val result = if (body.isNotEmpty())
                    MeetingApiUtils.json.decodeFromString(
                        JsonElement.serializer(),
                        body
                    )
                else
                    null

                // requests to wmsevent are not logged
                MeetingClient.logger?.let {
                    // This is a substring check on the full URL text, so any URL that contains
                    // "wmsevent" anywhere is not logged.
                    if (!response.call.request.url.toString().contains("wmsevent")) {
                        it.log(
                            TAG,
                            "method=${response.request.method}, " +
                                    "api=${response.call}, requestTime=${response.requestTime.timestamp}, " +
                                    "responseTime=${response.responseTime.timestamp}"
                        )
                    }
                }
                return RequestResult(
                    error = null, data = result,
                    status = response.status.value,
                    headers = response.headers.toMap()
                )
            }
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation from being reported as an ordinary request
            // error.
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.error(
                TAG,
                "method=${response.request.method}, " +
                        "api=${response.call}, requestTime=${response.requestTime.timestamp}, " +
                        "responseTime=${response.responseTime.timestamp},\n" +
                        "\tthrowable=${throwable.stackTraceToString()}"
            )
            val responseCode: Int = response.status.value
            // A 200 response whose body fails to decode gives CallResponse(200, ...) but status
            // -1. The error text reads the body a second time, and runCatching turns a failure of
            // that read into null.
            return RequestResult(
                data = null,
                error = CallResponse(
                    responseCode,
                    ErrorInfo(
                        error = runCatching { response.bodyAsText() }.getOrNull(),
                        message = null,
                        code = response.status.value
                    ),
                    throwable
                ),
                status = -1
            )
        }
    } catch (throwable: Throwable) {
        // No response exists on this path, so CallResponse carries only the throwable and has no
        // code or ErrorInfo.
        if (throwable is CancellationException) throw throwable
        MeetingClient.logger?.let {
            ErrorLogger.logError(throwable, "api=sendAVStatus, throwable=", it, TAG)
        }
        return RequestResult(
            data = null,
            error = CallResponse(null, null, throwable),
            status = -1
        )
    }
}
