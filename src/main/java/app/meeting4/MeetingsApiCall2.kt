package app.meeting4

import app.streamlog.Logger2
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer

internal class MeetingsApiCall2(
    private val repository: MeetingsRepository,
    private val baseId: String,
    private val parameters: List<String>
) {

    suspend fun call(): CallResult {
        // The outer catch covers the request itself failing. No response exists then, so status
        // and error info stay null.
        return try {
            val response = repository.meetingApi.updateGlobalPin(baseId,parameters)
            // The inner catch covers reading, decoding or logging after a response arrived.
            try {
                val body = response.bodyAsText()
                if (ResponseHelper.isSupportedMethod(response.status)) {
                    val data = if (body.isNotEmpty()) {
                        // A success body is decoded as Unit. An empty body gives null data instead
                        // of a parse error.
                        ResponseHelper.json.decodeFromString(Unit.serializer(), body)
                    } else {
                        null
                    }
                    val logger = Logger2.logger
                    // Successful requests whose path contains "wmsevent" are not logged.
                    if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
                        logger.log(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
                        )
                    }
                    CallResult(data = data, error = null, responseCode = response.status.value, responseHeader = response.headers.toMap())
                } else {
                    val errorData = if (body.isNotEmpty()) {
                        ResponseHelper.json.decodeFromString(
                            ErrorData.serializer(),
                            body
                        )
                    } else {
                        null
                    }
                    val logger = Logger2.logger
                    if (logger != null) {
                        logger.error(
                            "RTCPMeetingsResponse",
                            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
                        )
                    }
                    // Error fields stay null when the error body is empty.
                    CallResult(data = null, error = CallResponse(
                        response.status.value,
                        ErrorInfo(
                            message = errorData?.message,
                            error = errorData?.error,
                            code = errorData?.code
                        )
                    ), responseCode = response.status.value, responseHeader = null)
                }
            } catch (e: Throwable) {
                val logger = Logger2.logger
                if (logger != null) {
                    logger.error(
                        "RTCPMeetingsResponse",
                        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${e.stackTraceToString()}"
                    )
                }
                // The status stays in the error, but responseCode is -1. The body is read again
                // for the message. If that throws, the outer catch handles it.
                val code = response.status.value
                CallResult(data = null, error = CallResponse(
                    code,
                    ErrorInfo(
                        message = response.bodyAsText(),
                        error = null,
                        code = code
                    ),
                    e
                ), responseCode = -1, responseHeader = null)
            }
        } catch (t: Throwable) {
            val logger = Logger2.logger
            if (logger != null) {
                ErrorLogger.logError(t, "api=updateGlobalPin, throwable=", logger, "RTCPMeetingsResponse")
            }
            CallResult(data = null, error = CallResponse(null, null, t), responseCode = -1, responseHeader = null)
        }
    }
}
