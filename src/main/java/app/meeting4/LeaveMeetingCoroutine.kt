/*
 * Sends one leave-conference request through repository.api and maps the outcome to a
 * RequestResult along one of four paths. A status accepted by isSupportedMethod is a success, and
 * any other status is an error response. A failure while reading or parsing the response is
 * reported with status -1, as is a failure of the request itself. Both catch blocks rethrow
 * CancellationException, so cancelling the calling coroutine still propagates out of invoke.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one leave-conference call and folds every outcome into a RequestResult; nothing is thrown to
 * the caller, since any Throwable is caught.
 */
internal class LeaveMeetingCoroutine(
    private val repository: MeetingsRepository,
    private val conferenceId: String,
    private val sessionKey: String,
    private val userToken: String,
    private val timeoutMillis: Long?
) {

    /**
     * Each branch below assigns callResult exactly once before the single return.
     */
    suspend operator fun invoke(): RequestResult {
        var callResult: RequestResult
        try {
            val httpResponse = repository.api.leaveConference(
                conferenceId,
                sessionKey,
                userToken,
                timeoutMillis
            )
            // This inner try covers only body reading and decoding, so its failures can still
            // report the HTTP status code.
            try {
                val responseText = httpResponse.bodyAsText()
                if (httpResponse.status.isSupportedMethod()) {
                    // A non-empty body must decode with Unit's serializer, or it throws into the
                    // inner catch. An empty body gives null data.
                    val responseData = if (responseText.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(
                            Unit.serializer(),
                            responseText
                        )
                    } else {
                        null
                    }

                    // Successful WMS event calls are not logged
                    MeetingClient.logger?.let {
                        if (!httpResponse.call.request.url.encodedPath.contains("wmsevent")) {
                            it.log(
                                tag = "RTCPMeetingsResponse",
                                message = "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                                        "requestTime=${httpResponse.requestTime.timestamp}, " +
                                        "responseTime=${httpResponse.responseTime.timestamp}"
                            )
                        }
                    }
                    // Headers are copied only on this success path; every other path leaves them
                    // null.
                    callResult = RequestResult(
                        data = responseData,
                        error = null,
                        status = httpResponse.status.value,
                        headers = httpResponse.headers.toMap()
                    )
                } else {
                    // A body that cannot be decoded as ErrorResponse also falls through to the
                    // inner catch.
                    val errorData = if (responseText.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(
                            ErrorResponse.serializer(),
                            responseText
                        )
                    } else {
                        null
                    }
                    MeetingClient.logger?.let {
                        it.error(
                            tag = "RTCPMeetingsResponse",
                            message = "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                                    "requestTime=${httpResponse.requestTime.timestamp}, " +
                                    "responseTime=${httpResponse.responseTime.timestamp},\n\terrorData=$errorData"
                        )
                    }
                    callResult = RequestResult(
                        data = null,
                        error = CallResponse(
                            httpResponse.status.value,
                            ErrorInfo(
                                error = errorData?.error,
                                message = errorData?.message,
                                code = errorData?.code
                            )
                        ),
                        status = httpResponse.status.value,
                        headers = null
                    )
                }
            } catch (e: Throwable) {
                // Rethrown so that cancellation is not turned into an error result.
                if (e is CancellationException) throw e
                // Reading or parsing the response failed: report the raw body with the status code
                MeetingClient.logger?.let {
                    it.error(
                        tag = "RTCPMeetingsResponse",
                        message = "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                                "requestTime=${httpResponse.requestTime.timestamp}, " +
                                "responseTime=${httpResponse.responseTime.timestamp},\n\tthrowable=${e.stackTraceToString()}"
                    )
                }
                val statusCode = httpResponse.status.value
                // The body is read a second time here; if that read throws, the error text
                // is null.
                val errorText = runCatching { httpResponse.bodyAsText() }.getOrNull()
                // Example: a success status whose body fails to decode gives status -1. The error
                // then carries the real code in both CallResponse and ErrorInfo.code, plus the raw
                // body text.
                callResult = RequestResult(
                    data = null,
                    error = CallResponse(
                        statusCode,
                        ErrorInfo(
                            error = errorText,
                            message = null,
                            code = statusCode
                        ),
                        e
                    ),
                    status = -1,
                    headers = null
                )
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            MeetingClient.logger?.let {
                ErrorLogger.logError(e, "api=leaveMeeting, throwable=", it, "RTCPMeetingsResponse")
            }
            // The request itself failed, so no status code is known and only the throwable is
            // kept.
            callResult = RequestResult(
                data = null,
                error = CallResponse(null, null, e),
                status = -1,
                headers = null
            )
        }
        return callResult
    }
}
