package app.meeting4

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import logging.LogConfig

/**
 * Every failure is folded into a CallResult and nothing is thrown. responseCode is -1 when no
 * usable response was processed.
 */
internal suspend fun MeetingsRepository.requestToSpeak(
    conferenceId: String,
    speakerId: String
): CallResult<String?> =
    try {
        val response: HttpResponse = api.raiseSpeakerRequest(
            conferenceId = conferenceId,
            speakerId = speakerId
        )

        // The inner catch covers body reading and JSON decoding, where the response itself is
        // still available for logging and for the error details.
        try {
            val responseBody = response.bodyAsText()

            if (response.status.isSuccessful()) {
                // An empty success body gives a null result rather than a decode error.
                val result = if (responseBody.isNotEmpty()) {
                    json.decodeFromString<String>(responseBody)
                } else null
                val logger = LogConfig.logger
                // Successful wmsevent calls are not logged.
                if (logger != null && !response.call.request.url.D().contains("wmsevent")) {
                    logger.info(
                        "RTCPMeetingsResponse",
                        "method=" + response.request.method + ", api=" + response.call +
                            ", requestTime=" + response.requestTime.timestamp +
                            ", responseTime=" + response.responseTime.timestamp
                    )
                }
                CallResult(
                    result = result,
                    error = null,
                    responseCode = response.status.value,
                    headerMap = response.headers.toMap()
                )
            } else {
                // An empty error body leaves every ErrorInfo field null while the HTTP status is
                // still reported.
                val errorData = if (responseBody.isNotEmpty()) {
                    json.decodeFromString<ErrorResponse>(responseBody)
                } else null
                LogConfig.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=" + response.request.method + ", api=" + response.call +
                        ", requestTime=" + response.requestTime.timestamp +
                        ", responseTime=" + response.responseTime.timestamp +
                        ",\n\terrorData=" + errorData
                )
                CallResult(
                    result = null,
                    error = ApiError(
                        response.status.value,
                        ErrorInfo(errorData?.error, errorData?.description, errorData?.code)
                    ),
                    responseCode = response.status.value,
                    headerMap = null
                )
            }
        } catch (unexpected: Throwable) {
            LogConfig.logger?.error(
                "RTCPMeetingsResponse",
                "method=" + response.request.method + ", api=" + response.call +
                    ", requestTime=" + response.requestTime.timestamp +
                    ", responseTime=" + response.responseTime.timestamp +
                    ",\n\tthrowable=" + unexpected.stackTraceToString()
            )
            // The HTTP status fills both the status and the error-code slots, because no decoded
            // code exists on this path.
            val statusCode = response.status.value
            val errorCode = response.status.value
            // The body is read again so the raw text reaches the caller as the error message; if
            // this read throws, the outer catch handles it.
            val errorBody = response.bodyAsText()
            CallResult(
                result = null,
                error = ApiError(statusCode, ErrorInfo(errorBody, null, errorCode), unexpected),
                responseCode = -1,
                headerMap = null
            )
        }
    } catch (error: Throwable) {
        // Reached when the request itself fails, so no status or headers exist.
        LogConfig.logger?.error(
            "RTCPMeetingsResponse",
            "api=requestToSpeak, throwable=" + error.stackTraceToString()
        )
        CallResult(
            result = null,
            error = ApiError(null, null, error),
            responseCode = -1,
            headerMap = null
        )
    }
