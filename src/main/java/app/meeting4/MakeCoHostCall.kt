package app.meeting4

import app.context.MeetingClient
import kotlinx.serialization.builtins.serializer

/**
 * Never throws: every failure comes back as a RequestResult, with statusCode -1 when an exception
 * was caught.
 */
internal suspend fun makeCoHostCall(
    repository: MeetingsRepository,
    meetingId: String,
    authorization: String,
): RequestResult<String, ErrorResponse> = try {
    val response = repository.api.makeCohost(meetingId, authorization)
    // The inner try still has the response, so its failures can log request timing and keep the
    // real status inside ErrorInfo.
    try {
        val body = readBody(response)
        if (MeetingApiUtils.isSuccess(response.status())) {
            val successData =
                if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(String.serializer(), body) else null
            val logger = MeetingClient.logger
            // Paths containing "wmsevent" are not logged
            if (logger != null && !response.apiName().request().url.path().contains("wmsevent")) {
                logger.debug(
                    "RTCPMeetingsResponse",
                    "method=${requestOf(response).method}, api=${response.apiName()}, requestTime=${response.timing().startTime}, responseTime=${response.responseTiming().startTime}"
                )
            }
            RequestResult(
                response = successData,
                result = null,
                statusCode = response.statusCode(),
                headers = headersOf(response),
            )
        } else {
            // An empty error body leaves errorData null, so code, message and error in
            // ErrorResponse are all null.
            val errorData = if (body.isNotEmpty()) {
                MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
            } else {
                null
            }
            MeetingClient.logger?.error(
                "RTCPMeetingsResponse",
                "method=${requestOf(response).method}, api=${response.apiName()}, requestTime=${response.timing().startTime}, responseTime=${response.responseTiming().startTime},\n\terrorData=$errorData"
            )
            RequestResult(
                response = null,
                result = ErrorInfo(
                    status = response.statusCode(),
                    errorResponse = ErrorResponse(
                        code = errorData?.code,
                        message = errorData?.message,
                        error = errorData?.error
                    )
                ),
                statusCode = response.statusCode(),
                headers = null,
            )
        }
    } catch (e: Throwable) {
        MeetingClient.logger?.error(
            "RTCPMeetingsResponse",
            "method=${requestOf(response).method}, api=${response.apiName()}, requestTime=${response.timing().startTime}, responseTime=${response.responseTiming().startTime},\n\tthrowable=${e.stackTraceToString()}"
        )
        // Reads the body a second time to keep the raw text as the error, while the top-level
        // statusCode is set to -1.
        val statusCode = response.statusCode()
        val errorBody = readBody(response)
        RequestResult(
            response = null,
            result = ErrorInfo(
                status = statusCode,
                errorResponse = ErrorResponse(errorBody, null, statusCode),
                throwable = e,
            ),
            statusCode = -1,
            headers = null,
        )
    }
} catch (e: Throwable) {
    MeetingClient.logger?.error(
        "RTCPMeetingsResponse",
        "api=makeCoHost, throwable=${e.stackTraceToString()}"
    )
    RequestResult(
        response = null,
        result = ErrorInfo(throwable = e),
        statusCode = -1,
        headers = null,
    )
}
