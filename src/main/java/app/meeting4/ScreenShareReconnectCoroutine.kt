package app.meeting4

import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import yg0.x3_2

class ScreenShareReconnectCoroutine(
    private val repository: MeetingsRepository,
    private val conferenceId: String,
    private val userId: String,
    private val deviceId: String,
    private val requestTimeStamp: Long?
) {

    /**
     * Never throws to the caller: any failure, including one from the request itself, becomes a
     * RequestResult with statusCode -1.
     */
    suspend fun execute(): RequestResult {
        return try {
            sendActualRequest()
        } catch (throwable: Throwable) {
            MeetingClient.logger?.apply {
                ErrorLogger.logError(
                    throwable,
                    "api=sendScreenShareReconnection, throwable=",
                    this,
                    "RTCPMeetingsResponse"
                )
            }
            RequestResult(
                meetingData = null,
                callResponse = CallResponse(failedStatusCode = null, errorResponse = null, throwable = throwable),
                statusCode = -1,
                header = null
            )
        }
    }

    private suspend fun sendActualRequest(): RequestResult {
        val httpResponse = repository.api.reconnectPeer(
            conferenceId = conferenceId, userId = userId,
            deviceId = deviceId, requestTimeStamp = requestTimeStamp
        )

        // The response already exists here, so failures while reading or decoding are reported
        // with the real HTTP status in failedStatusCode while statusCode stays -1.
        try {
            val body = httpResponse.bodyAsText()
            if (httpResponse.status.isSuccess()) {
                // An empty success body is valid and gives null meetingData rather than a decode
                // error.
                val meetingData = if (body.isNotEmpty()) {
                    json.decodeFromString(x3_2.b, body)
                } else {
                    null
                }
                MeetingClient.logger?.apply {
                    // Successful wmsevent calls are not logged.
                    if (!httpResponse.call.request.url.D().contains("wmsevent")) {
                        i(
                            "RTCPMeetingsResponse", "method=${httpResponse.request.method}, " +
                                    "api=${httpResponse.call}, requestTime=" +
                                    "${httpResponse.requestTime.timestamp}, " + "responseTime=" +
                                    "${httpResponse.responseTime.timestamp}"
                        )
                    }
                }
                // Only the success path returns headers; every failure result has header set to
                // null.
                return RequestResult(
                    meetingData = meetingData, callResponse = null,
                    statusCode = httpResponse.status.value, header = httpResponse.headers.toMap()
                )
            } else {
                // A non-success body is decoded as ErrorResponse; if that decode throws, the outer
                // catch handles it.
                val errorData = if (body.isNotEmpty()) {
                    json.decodeFromString(ErrorResponse.serializer(), body)
                } else {
                    null
                }
                MeetingClient.logger?.apply {
                    e(
                        "RTCPMeetingsResponse",
                        "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                                "requestTime=${httpResponse.requestTime.timestamp}, " + "responseTime=" +
                                "${httpResponse.responseTime.timestamp},\n" + "\terrorData=$errorData"
                    )
                }
                return RequestResult(
                    meetingData = null,
                    callResponse = CallResponse(
                        failedStatusCode = httpResponse.status.value,
                        errorResponse = ErrorInfo(
                            errorData?.error,
                            errorData?.message, errorData?.code
                        )
                    ), statusCode = httpResponse.status.value,
                    header = null
                )
            }
        } catch (throwable: Throwable) {
            MeetingClient.logger?.apply {
                e(
                    "RTCPMeetingsResponse",
                    "method=${httpResponse.request.method}, api=${httpResponse.call}, " +
                            "requestTime=${httpResponse.requestTime.timestamp}, " +
                            "responseTime=${httpResponse.responseTime.timestamp}," +
                            "\n\tthrowable=${throwable.stackTraceToString()}"
                )
            }
            // Reads the body again so the raw text reaches ErrorInfo when decoding failed; if this
            // read throws, the exception escapes to execute's catch.
            return RequestResult(
                meetingData = null,
                callResponse = CallResponse(
                    failedStatusCode = httpResponse.status.value,
                    errorResponse = ErrorInfo(
                        httpResponse.bodyAsText(),
                        null,
                        httpResponse.status.value
                    ), throwable = throwable
                ),
                statusCode = -1,
                header = null
            )
        }
    }
}
