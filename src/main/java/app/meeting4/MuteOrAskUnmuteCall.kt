/*
 * Sends one mute or ask-to-unmute request for a user through the repository's API and turns the
 * HTTP outcome into a RequestResult. run makes the call and reads the body, parseResponse splits
 * supported statuses from error statuses, and errorResult handles a response whose body could not
 * be read or parsed. A transport failure yields code -1 with only the throwable. Both failure
 * paths that have a response keep the HTTP status inside CallResponse.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

class MuteOrAskUnmuteCall internal constructor(
    private val repository: MeetingsRepository,
    private val confId: String,
    private val userId: String,
    private val mute: Boolean,
    private val askUnmute: Boolean,
    private val timestamp: Long?,
) {
    /**
     * Never throws: network, body-read and parse failures all come back as a RequestResult carrying
     * the throwable.
     */
    suspend fun run(): RequestResult {
        try {
            val response: HttpResponse = repository.api.mutePeer(
                confId = confId,
                resourceId = userId,
                mute = mute,
                askUnmute = askUnmute,
                timestamp = timestamp
            )
            // The inner try catches failures that happen once a response exists, so errorResult
            // can still log request timing and report the status.
            try {
                val responseBody = response.bodyAsText()
                return parseResponse(response, responseBody)
            } catch (throwable: Throwable) {
                // CancellationException is rethrown so that coroutine cancellation propagates
                // instead of turning into an error result. The outer catch applies the same check.
                if (throwable is CancellationException) throw throwable
                return errorResult(response, throwable)
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "api=muteOrAskUnMute, throwable=${throwable.stackTraceToString()}"
            )
            // With no response there is no status, so the code is -1 and CallResponse holds only
            // the throwable.
            return RequestResult(
                null,
                CallResponse(null, null, throwable),
                -1,
                null
            )
        }
    }

    /**
     * Supported statuses decode the body as Unit and keep the headers; any other status decodes
     * ErrorResponse and drops the headers.
     */
    private fun parseResponse(response: HttpResponse, responseBody: String): RequestResult {
        val responseCode = response.status.value
        return if (response.status.isSupportedMethod()) {
            // An empty body gives null data. A body the json instance cannot decode as Unit
            // throws, and run turns that into errorResult.
            val data = if (responseBody.isNotEmpty()) {
                MeetingApiUtils.json.decodeFromString<Unit>(responseBody)
            } else null
            MeetingClient.logger?.apply {
                // Successful calls whose path contains 'wmsevent' are not logged.
                if (!response.call.request.url.encodedPath.contains("wmsevent")) {
                    log(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}," +
                            " requestTime=${response.requestTime.timestamp}," +
                            " responseTime=${response.responseTime.timestamp}"
                    )
                }
            }
            val headers = response.headers.toMap()
            RequestResult(
                data,
                null,
                responseCode,
                headers
            )
        } else {
            // For example, an unsupported status with an empty body yields ErrorInfo(null, null,
            // null), while the status still fills both codes.
            val genericErrorData =
                if (responseBody.isNotEmpty()) {
                    MeetingApiUtils.json.decodeFromString(
                        ErrorResponse.serializer(),
                        responseBody
                    )
                } else null
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${response.request.method}, api=${response.call}," +
                    " requestTime=${response.requestTime.timestamp}," +
                    " responseTime=${response.responseTime.timestamp}," +
                    "\n\terrorData=$genericErrorData"
            )
            RequestResult(
                null,
                CallResponse(
                    responseCode,
                    ErrorInfo(
                        genericErrorData?.error,
                        genericErrorData?.message,
                        genericErrorData?.code
                    )
                ),
                responseCode,
                null
            )
        }
    }

    /**
     * Logs the method, call, timings and stack trace, then builds a failure result from what the
     * response still offers.
     */
    private suspend fun errorResult(
        response: HttpResponse,
        throwable: Throwable,
    ): RequestResult {
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "method=${response.request.method}, api=${response.call}," +
                " requestTime=${response.requestTime.timestamp}," +
                " responseTime=${response.responseTime.timestamp}," +
                "\n\tthrowable=${throwable.stackTraceToString()}"
        )
        val responseCode = response.status.value
        // The body is read a second time here; if that read fails, the error text is
        // null.
        val rawData = runCatching { response.bodyAsText() }.getOrNull()
        // The top-level code is -1, while the real status is kept in CallResponse and ErrorInfo.
        // The raw body text, if it can be read, becomes ErrorInfo's first field.
        return RequestResult(
            null,
            CallResponse(
                responseCode,
                ErrorInfo(rawData, null, responseCode),
                throwable
            ),
            -1,
            null,
        )
    }
}
