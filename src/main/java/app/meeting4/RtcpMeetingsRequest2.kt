package app.meeting4

import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap

class RtcpMeetingsRequest2(
    private val repository: RtcpMeetingsRequest,
    private val confId: String,
    private val timeoutMillis: Long?
) {
    /**
     * Never throws: every failure ends as a RequestResult, with statusCode -1 when an exception
     * was caught.
     */
    suspend operator fun invoke(): RequestResult {
        return try {
            val result = repository.api.muteVideo(confId, timeoutMillis)
            try {
                val body = result.bodyAsText()
                // Only a status that passes isSupportedMethod counts as success; any other status
                // is decoded as an ErrorResponse.
                if (MeetingApiUtils.isSupportedMethod(result.status)) {
                    // An empty body yields null data instead of a decode failure.
                    val responseData: Any? = if (body.isEmpty()) null else MeetingApiUtils.json.decodeFromString(yg0.x3_2.b, body)
                    val logger = MeetingClient.logger
                    // Event polling calls are not logged on success.
                    if (logger != null && !result.call.request.url.D().contains("wmsevent")) {
                        logger.info(
                            "RTCPMeetingsResponse",
                            "method=${result.request.method}, api=${result.call}, requestTime=${result.requestTime.timestamp}, responseTime=${result.responseTime.timestamp}"
                        )
                    }
                    RequestResult(
                        responseData = responseData,
                        requestError = null,
                        statusCode = result.status.value,
                        headers = result.headers.toMap()
                    )
                } else {
                    // An empty error body gives a null ErrorResponse, so code, error and message
                    // in ErrorDetails are all null.
                    val errorResponse: ErrorResponse? = if (body.isEmpty()) null else MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${result.request.method}, api=${result.call}, requestTime=${result.requestTime.timestamp}, responseTime=${result.responseTime.timestamp},\n\terrorData=$errorResponse"
                    )
                    val errorCode = errorResponse?.code
                    val error = ErrorDetails(errorResponse?.error, errorResponse?.message, errorCode)
                    val error2 = CallResponse(result.status.value, error)
                    RequestResult(
                        responseData = null,
                        requestError = error2,
                        statusCode = result.status.value,
                        headers = null
                    )
                }
            } catch (error: Throwable) {
                // Reached when reading or decoding the body throws; the HTTP status is kept inside
                // the error, but statusCode is set to -1.
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${result.request.method}, api=${result.call}, requestTime=${result.requestTime.timestamp}, responseTime=${result.responseTime.timestamp},\n\tthrowable=${error.stackTraceToString()}"
                )
                val statusCode = result.status.value
                // The body is read again so the raw text can be stored as the error detail.
                val errorBody = result.bodyAsText()
                RequestResult(
                    responseData = null,
                    requestError = CallResponse(statusCode, ErrorDetails(errorBody, null, statusCode), error),
                    statusCode = -1,
                    headers = null
                )
            }
        } catch (error3: Throwable) {
            // Covers failures of the request itself, where no response or status exists.
            MeetingClient.logger?.let {
                ErrorLogger.logError(error3, "api=disableVideo, throwable=", it, "RTCPMeetingsResponse")
            }
            RequestResult(
                responseData = null,
                requestError = CallResponse(null, null, error3),
                statusCode = -1,
                headers = null
            )
        }
    }
}
