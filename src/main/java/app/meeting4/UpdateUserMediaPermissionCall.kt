package app.meeting4

import app.context.MeetingClient
import cb0.Response
import cb0.ResponseUtils
import ge0.ExceptionUtils
import yb0.HeaderUtils
import yg0.ResponseBodySerializer

class UpdateUserMediaPermissionCall(
    private val repository: MeetingsRepository,
    private val conferenceId: String,
    private val userId: String,
    private val customHeaders: Map<String, String>?
){
    /**
     * Never throws: every outcome becomes a RequestResult. The outer catch covers failures before
     * a response exists. The inner catch covers failures while reading or decoding the body.
     */
    suspend operator fun invoke(): RequestResult {
        return try {
            val response: Response = repository.api.updateMediaPermissions(conferenceId, userId, customHeaders)
            try {
                val content: String = ResponseUtils.bodyAsText(response)
                if (MeetingApiUtils.isSupportedMethod(response.status())) {
                    // An empty body gives a null response instead of a decode error.
                    val responseData: ResponseBody? = if (content.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ResponseBodySerializer, content)
                    } else {
                        null
                    }
                    // Logs only when a logger is set. Requests whose URL contains "wmsevent" are
                    // not logged.
                    MeetingClient.logger?.let { logger ->
                        // Responses of wmsevent requests are not logged
                        if (!response.apiName().request().url.toString().contains("wmsevent")) {
                            logger.info(
                                "RTCPMeetingsResponse",
                                "method=${ResponseUtils.requestOf(response).method}, api=${response.apiName()}, requestTime=${response.requestTiming().timestamp}, responseTime=${response.responseTiming().timestamp}"
                            )
                        }
                    }
                    RequestResult(
                        response = responseData,
                        call = null,
                        statusCode = response.status().value,
                        headers = HeaderUtils.toHeaders(response.headers()),
                    )
                } else {
                    // An empty error body leaves every ErrorInfo field null.
                    val errorData: ErrorResponse? = if (content.isNotEmpty()) {
                        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), content)
                    } else {
                        null
                    }
                    MeetingClient.logger?.error(
                        "RTCPMeetingsResponse",
                        "method=${ResponseUtils.requestOf(response).method}, api=${response.apiName()}, requestTime=${response.requestTiming().timestamp}, responseTime=${response.responseTiming().timestamp},\n\terrorData=$errorData"
                    )
                    RequestResult(
                        response = null,
                        call = CallResponse(
                            statusCode = response.status().value,
                            errorInfo = ErrorInfo(
                                errorMessage = errorData?.error,
                                description = errorData?.message,
                                webServiceErrCode = errorData?.code,
                            ),
                            throwable = null,
                        ),
                        statusCode = response.status().value,
                    )
                }
            } catch (t: Throwable) {
                MeetingClient.logger?.error(
                    "RTCPMeetingsResponse",
                    "method=${ResponseUtils.requestOf(response).method}, api=${response.apiName()}, requestTime=${response.requestTiming().timestamp}, responseTime=${response.responseTiming().timestamp},\n\tthrowable=${ExceptionUtils.stackTraceToString(t)}"
                )
                // The call carries the real HTTP status, but the result's statusCode is -1 to mark
                // a failure while handling the body.
                val httpStatusCode = response.status().value
                RequestResult(
                    response = null,
                    call = CallResponse(
                        statusCode = httpStatusCode,
                        errorInfo = ErrorInfo(
                            errorMessage = ResponseUtils.bodyAsText(response),
                            description = null,
                            webServiceErrCode = httpStatusCode,
                        ),
                        throwable = t,
                    ),
                    statusCode = -1,
                )
            }
        } catch (th: Throwable) {
            MeetingClient.logger?.let {
                ErrorLogger.logError(th, "api=updateUserMediaPermission, throwable=", it, "RTCPMeetingsResponse")
            }
            // No response was obtained, so there is no HTTP status or error info, only the
            // throwable.
            RequestResult(
                response = null,
                call = CallResponse(
                    statusCode = null,
                    errorInfo = null,
                    throwable = th,
                ),
                statusCode = -1,
            )
        }
    }
}
