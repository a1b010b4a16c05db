package app.meeting4

import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import yg0.x3_2
import app.context.MeetingClient

class EndScreenShareLambda(val repository: MeetingsRepository, val meetingId: String, val sessionId: String) {
    suspend operator fun invoke(): RequestResult {
        return try {
            val response = repository.api.endPeerScreenShare(meetingId, sessionId)
            try {
                val body = response.bodyAsText()
                // The status code decides whether the body is parsed as a success payload or as an
                // error.
                if (MeetingApiUtils.isSupportedMethod(response.h())) {
                    // An empty body yields a null payload instead of a parse attempt.
                    val errorResponse = if (body.length > 0) MeetingApiUtils.json.decodeFromString(x3_2.b, body) else null

                    val logger = MeetingClient.logger
                    // Requests whose URL contains "wmsevent" are not logged on success.
                    if (logger != null && !response.o().g().url.D().contains("wmsevent")) {
                        val method = response.request.method
                        logger.info("RTCPMeetingsResponse", "method=$method, api=${response.o()}, requestTime=${response.e().i}, responseTime=${response.g().i}")
                    }
                    RequestResult(errorResponse, null, response.h().a, response.a().toMap())
                } else {
                    // An empty error body gives an ErrorInfo with null code, message and error.
                    val errorResponse = (if (body.length > 0) MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body) else null) as ErrorResponse?
                    val logger = MeetingClient.logger
                    if (logger != null) {
                        val method = response.request.method
                        logger.error("RTCPMeetingsResponse", "method=$method, api=${response.o()}, requestTime=${response.e().i}, responseTime=${response.g().i},\n\terrorData=$errorResponse")
                    }
                    RequestResult(null, CallResponse(response.h().a, ErrorInfo(errorResponse?.code, errorResponse?.message, errorResponse?.error)), response.h().a, null)
                }
            } catch (th: Throwable) {
                // If parsing the body fails, the raw body text goes into the error and the status
                // is reported as -1.
                try {
                    val logger = MeetingClient.logger
                    if (logger != null) {
                        val method = response.request.method
                        logger.error("RTCPMeetingsResponse", "method=$method, api=${response.o()}, requestTime=${response.e().i}, responseTime=${response.g().i},\n\tthrowable=${th.stackTraceToString()}")
                    }

                    RequestResult(null, CallResponse(response.h().a, ErrorInfo(response.bodyAsText(), null, response.h().a), th), -1, null)
                } catch (th2: Throwable) {
                    val logger2 = MeetingClient.logger
                    if (logger2 != null) {
                        ErrorLogger.logError(th2, "api=endScreenShare, throwable=", logger2, "RTCPMeetingsResponse")
                    }
                    RequestResult(null, CallResponse(null, null, th2), -1, null)
                }
            }
        } catch (th3: Throwable) {
            val logger3 = MeetingClient.logger
            if (logger3 != null) {
                ErrorLogger.logError(th3, "api=endScreenShare, throwable=", logger3, "RTCPMeetingsResponse")
            }
            RequestResult(null, CallResponse(null, null, th3), -1, null)
        }
    }
}
