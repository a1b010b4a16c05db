/*
 * Performs the updateScreenInfo request for one meeting page and turns every outcome into a
 * RequestResult instead of throwing, except coroutine cancellation. A status that passes the check
 * gives the decoded body and the headers. Any other status gives a CallResponse built from the
 * parsed ErrorResponse. A failure while reading or parsing an existing response gives result
 * status -1 with the raw body as the error. A failure before any response gives -1 with only the
 * throwable.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

internal class MeetingsApiCaller(
    private val service: MeetingsRepository,
    private val meetingId: String,
    private val pageNumber: Int,
    private val pageSize: Int
) {

    suspend fun updateScreenInfo(): RequestResult {
        try {
            // Page number and size are sent as strings; a failure of the call itself lands in the
            // outer catch.
            val httpResponse =
                service.api.updateScreenInfo(
                    meetingId,
                    pageNumber.toString(),
                    pageSize.toString()
                )
            try {
                val body = httpResponse.bodyAsText()
                // The body is read before the status check so that both the success and error
                // branches can use it.
                if (httpResponse.status.isSupportedMethod()) {
                    val data =
                        if (body.isNotEmpty()) {
                            // The body is decoded as Unit, so data is null only for an empty body;
                            // a non-empty body that does not decode goes to the inner catch with
                            // status -1.
                            MeetingApiUtils.json.decodeFromString<Unit>(body)
                        } else {
                            null
                        }
                    MeetingClient.logger?.let { logger ->
                        // wmsevent calls are not logged on success
                        if (!httpResponse.call.request.url.toString().contains("wmsevent")) {
                            logger.log("RTCPMeetingsResponse",
                                "method=${httpResponse.request.method}, " +
                                        "api=${httpResponse.call}, " +
                                            "requestTime=${httpResponse.requestTime.timestamp}, " +
                                                "responseTime=${httpResponse.responseTime.timestamp}")
                        }
                    }
                    // Only success returns headers, as a map; the error path below passes null.
                    return RequestResult(data, null, httpResponse.status.value, httpResponse.headers.toMap())
                }
                val errorData =
                    if (body.isNotEmpty()) {
                        // A body that does not parse as ErrorResponse falls into the catch below,
                        // which reports status -1.
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                    } else {
                        null
                    }
                MeetingClient.logger?.error("RTCPMeetingsResponse",
                    "method=${httpResponse.request.method}, " +
                            "api=${httpResponse.call}, " +
                                "requestTime=${httpResponse.requestTime.timestamp}, " +
                                    "responseTime=${httpResponse.responseTime.timestamp}," +
                                        "\n\terrorData=$errorData")
                val statusCode: Int = httpResponse.status.value
                return RequestResult(
                    null,
                    CallResponse(
                        statusCode,
                        ErrorInfo(
                            errorData?.error,
                            errorData?.message,
                            errorData?.code
                        )
                    ),
                    statusCode,
                    null
                )
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as a
                // failed request; the outer catch rethrows it again.
                if (throwable is CancellationException) throw throwable
                MeetingClient.logger?.error("RTCPMeetingsResponse",
                    "method=${httpResponse.request.method}, " +
                            "api=${httpResponse.call}, " +
                                "requestTime=${httpResponse.requestTime.timestamp}, " +
                                    "responseTime=${httpResponse.responseTime.timestamp}," +
                                        "\n\tthrowable=${throwable.stackTraceToString()}")
                val statusCode: Int = httpResponse.status.value
                // The body is read again for the error message. If this throws, it is
                // null.
                val errorBody = runCatching { httpResponse.bodyAsText() }.getOrNull()
                // The HTTP status goes into CallResponse while the result's own status is -1, e.g.
                // a 200 with an unparseable body gives CallResponse status 200 and result status
                // -1.
                return RequestResult(null, CallResponse(statusCode, ErrorInfo(errorBody, null, statusCode), throwable),
                    -1,
                    null
                )
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            MeetingClient.logger?.let {
                ErrorLogger.logError(
                    throwable,
                    "api=updateScreenInfo, throwable=",
                    it,
                    "RTCPMeetingsResponse"
                )
            }
            // No response exists here, so CallResponse carries no status or error info, only the
            // throwable.
            return RequestResult(null, CallResponse(null, null, throwable), -1, null)
        }
    }
}
