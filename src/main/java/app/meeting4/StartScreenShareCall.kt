package app.meeting4

import app.context.MeetingClient
import kotlinx.serialization.builtins.serializer

/**
 * Never throws: all failures come back as a RequestResult, with statusCode -1 when an exception
 * was caught.
 */
internal suspend fun startScreenShareCall(
    repository: MeetingsRepository,
    meetingId: String,
    authorization: String,
    participantId: String,
    width: Int,
    height: Int,
    startTime: Long?,
    name: String?,
    replace: Boolean,
): RequestResult<String, ErrorResponse> = try {
    // Width and height are sent as strings. For example, 1920 becomes "1920". startTime and name
    // may be null.
    val response = repository.api.startScreenShareDetailed(
        meetingId = meetingId,
        authorization = authorization,
        participantId = participantId,
        width = width.toString(),
        height = height.toString(),
        startTime = startTime,
        name = name,
        replace = replace,
    )
    // The inner try still has the response, so decode or logging failures can report timing and
    // the real status inside ErrorInfo.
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
            // An empty error body leaves errorData null, so every field of the ErrorResponse is
            // null.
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
        val statusCode = response.statusCode()
        // Re-reads the body to keep the raw text as the error message; the outer statusCode
        // becomes -1 while ErrorInfo keeps the real one.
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
        "api=startScreenShare, throwable=${e.stackTraceToString()}"
    )
    RequestResult(
        response = null,
        result = ErrorInfo(throwable = e),
        statusCode = -1,
        headers = null,
    )
}
