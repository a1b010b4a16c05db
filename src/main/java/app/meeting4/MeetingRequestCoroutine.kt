package app.meeting4

import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import kotlin.coroutines.cancellation.CancellationException

/**
 * This never throws. If sending fails, the result has code -1 and only the throwable. If reading
 * the response fails, it has code -1 plus the status and the raw body.
 */
suspend fun MeetingsRepository.meetingRequestCoroutine(conferenceId: String?, sessionId: String?, stageId: String?, messageTime: Long?): RequestResult {
    return try {
        val httpResponsePr = this.api.uploadProfileImage(conferenceId, sessionId, stageId, messageTime)
        try {
            val str = httpResponsePr.bodyAsText()
            if (httpResponsePr.status.isSupportedMethod()) {
                val format = MeetingApiUtils.json
                // An empty success body yields null data instead of a decode error.
                val data = if (str.length > 0) {
                    format.decodeFromString(Unit.serializer(), str)
                } else {
                    null
                }
                val logger2 = MeetingClient.logger
                // Successful wmsevent calls are not logged
                if (logger2 != null && !httpResponsePr.call.request.url.toString().contains("wmsevent")) {
                    logger2.debug("RTCPMeetingsResponse", "method=${httpResponsePr.request.method}, api=${httpResponsePr.call}, requestTime=${httpResponsePr.requestTime.timestamp}, responseTime=${httpResponsePr.responseTime.timestamp}")
                }
                // Response headers are attached only on success.
                RequestResult(data, null, httpResponsePr.status.value, httpResponsePr.headers.toMap())
            } else {
                val format = MeetingApiUtils.json
                val b0 = str.length > 0
                // An empty error body gives a null errVal, so all ErrorInfo fields end up null.
                val errVal = if (b0) {
                    format.decodeFromString(ErrorResponse.serializer(), str)
                } else {
                    null
                }
                val logger2 = MeetingClient.logger
                logger2?.error("RTCPMeetingsResponse", "method=${httpResponsePr.request.method}, api=${httpResponsePr.call}, requestTime=${httpResponsePr.requestTime.timestamp}, responseTime=${httpResponsePr.responseTime.timestamp},\n\t" + "errorData=$errVal")
                RequestResult(
                    null, CallResponse(
                        httpResponsePr.status.value,
                        ErrorInfo(errVal?.error, errVal?.message, errVal?.code)
                    ), httpResponsePr.status.value, null
                )
            }
        } catch (responseThrowable: Throwable) {
            if (responseThrowable is CancellationException) throw responseThrowable
            val logger2 = MeetingClient.logger
            if (logger2 != null) {
                logger2.error("RTCPMeetingsResponse", "method=${httpResponsePr.request.method}, api=${httpResponsePr.call}, requestTime=${httpResponsePr.requestTime.timestamp}, responseTime=${httpResponsePr.responseTime.timestamp},\n\t" + "throwable=${responseThrowable.stackTraceToString()}")
            }
            val responseCode = httpResponsePr.status.value
            val errorCode = httpResponsePr.status.value
            // The body is read a second time here. If this read throws, the error text is
            // null.
            val errorBody = runCatching { httpResponsePr.bodyAsText() }.getOrNull()
            RequestResult(
                null, CallResponse(responseCode, ErrorInfo(errorBody, null, errorCode),
                    responseThrowable), -1, null
            )
        }
    } catch (requestThrowable: Throwable) {
        if (requestThrowable is CancellationException) throw requestThrowable
        val logger2 = MeetingClient.logger
        if (logger2 != null) {
            ErrorLogger.logError(requestThrowable, "api=profileImage, throwable=", logger2, "RTCPMeetingsResponse")
        }
        RequestResult(
            null, CallResponse(null, null,
                requestThrowable), -1, null
        )
    }
}
