/*
 * Sends a layout update through the repository's meeting API and turns every outcome into a
 * RequestResult instead of throwing. run works in two phases. Errors from the call itself go to
 * failure, and errors while reading or parsing the body go to handleFailure, which still has the
 * response. parseBody uses the status check to build either a data result or an error result from
 * a decoded ErrorResponse. Coroutine cancellation is rethrown at each catch rather than being
 * turned into a result.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting3.LayoutMode
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

class ApiCallExecutor internal constructor(
    private val api: MeetingsRepository,
    private val path: String,
    private val requestBody: LayoutMode,
    private val timestamp: Long?
) : Runnable<RequestResult> {
    /**
     * Cancellation is checked before any Throwable is wrapped, so a cancelled caller's coroutine
     * still stops instead of getting back a normal failure result.
     */
    override suspend fun run(): RequestResult {
        val httpResponse: HttpResponse
        try {
            val call = api.meetingApi
                .updateLayout(path = path, body = requestBody, timeStamp = timestamp)
            httpResponse = call
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            return failure(e)
        }
        try {
            // The body is read as text once here and passed to parseBody.
            val body = httpResponse.bodyAsText()
            return parseBody(httpResponse, body)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            return handleFailure(httpResponse, e)
        }
    }

    private fun parseBody(resp: HttpResponse, body: String): RequestResult {
        // When the status check passes, the body is decoded as data; otherwise it is decoded as an
        // ErrorResponse. In either branch an empty body gives null instead of a decode error.
        if (MeetingApiUtils.isSupportedMethod(resp.status)) {
            val data = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(yg0.x3_2.b, body) else null
            MeetingClient.logger?.let { logger ->
                val url = resp.call.request.url.D()
                // Requests whose URL contains "wmsevent" are left out of the debug log; all other
                // requests log the method, the call and both timestamps.
                if (!url.contains("wmsevent")) {
                    val method = resp.request.method
                    val api = resp.call
                    val requestTime = resp.requestTime.timestamp
                    val responseTime = resp.responseTime.timestamp
                    logger.d(TAG,"method=$method, api=$api, requestTime=$requestTime, responseTime=$responseTime")
                }
            }
            return RequestResult(
                status = resp.status.value,
                response = null,
                data = data,
                headers = resp.headers.toMap()
            )
        } else {
            // A body that is not valid ErrorResponse JSON throws here, and run then passes the
            // error to handleFailure.
            val errorData = if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null
            MeetingClient.logger?.let { logger ->
                val method = resp.request.method
                val api = resp.call
                val requestTime = resp.requestTime.timestamp
                val responseTime = resp.responseTime.timestamp
                logger.e(
                    TAG,
                    "method=$method, api=$api, requestTime=$requestTime, responseTime=$responseTime,\n\terrorData=$errorData"
                )
            }
            return RequestResult(
                status = resp.status.value,
                response = CallResponse(
                    responseCode = resp.status.value,
                    error = ErrorInfo(
                        error = errorData?.error,
                        message = errorData?.message,
                        statusCode = errorData?.code
                    )
                ),
                data = null,
                headers = null
            )
        }
    }

    /**
     * Called when the body could not be read or decoded. The status is STATUS_NO_RESPONSE even
     * though a response exists. The real HTTP code goes into responseCode and statusCode, and the
     * raw body text goes into error. If reading the body again throws, the result falls back to
     * failure with that new error.
     */
    private suspend fun handleFailure(resp: HttpResponse, t: Throwable): RequestResult {
        return try {
            MeetingClient.logger?.let { logger ->
                val method = resp.request.method
                val api = resp.call
                val requestTime = resp.requestTime.timestamp
                val responseTime = resp.responseTime.timestamp
                val throwable = t.stackTraceToString()
                logger.e(TAG, "method=$method, api=$api, requestTime=$requestTime, responseTime=$responseTime,\n" +
                        "\tthrowable=$throwable")
            }
            RequestResult(
                status = RequestResult.STATUS_NO_RESPONSE,
                response = CallResponse(
                    responseCode = resp.status.value,
                    error = ErrorInfo(
                        error = resp.bodyAsText(),
                        message = null,
                        statusCode = resp.status.value
                    ), exception = t
                ),
                data = null,
                headers = null
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            failure(e)
        }
    }

    /**
     * Used when there is no response, so the CallResponse holds only the throwable, with a null
     * code and a null error.
     */
    private fun failure(t: Throwable): RequestResult {
        MeetingClient.logger?.let { logger ->
            ErrorLogger.logError(t, "api=switchLayout, throwable=", logger, TAG)
        }
        return RequestResult(
            status = RequestResult.STATUS_NO_RESPONSE,
            response = CallResponse(null, null, exception = t),
            data = null,
            headers = null
        )
    }

    companion object {
        const val TAG = "RTCPMeetingsResponse"
    }
}
