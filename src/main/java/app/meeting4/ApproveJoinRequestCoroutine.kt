package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap

/**
 * Sends the approve-join call and folds every outcome into a CallResult instead of throwing: a
 * decoded body on a supported status, the server's error fields otherwise, and code -1 when the
 * call or its handling throws.
 */
suspend fun approveJoinRequest(
    repository: MeetingsRepository,
   conferenceId: String,
   module: String
): CallResult {
   // Used only when the request itself fails, so no status or headers exist; code -1 marks that
   // case.
   fun throwableHandler(throwable: Throwable?): CallResult {
      return CallResult(
         `object` = null,
         response = CallResponse(
            code = null,
            errorInfo = null,
            throwable = throwable
         ),
         code = -1,
         headers = null
      )
   }

   try {
      val httpResponse: HttpResponse = repository.api.approveJoin(conferenceId, module)
      // The inner try still has the response, so a failure while reading or decoding can report
      // the real status and raw body.
      try {
         val body = httpResponse.bodyAsText()
         if (httpResponse.status.isSupportedMethod()) {
            // An empty body yields a null object rather than a decode error.
            val response =
               if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(
                  yg0.JsonElement.serializer(),
                  body
               ) else null
            MeetingClient.logger?.let {
               // Requests whose URL contains "wmsevent" are left out of the debug log.
               if (!httpResponse.call.request.url.toString().contains("wmsevent"))
                  it.debug(
                     "RTCPMeetingsResponse",
                     "method=${httpResponse.request.method}, " +
                           "api=${httpResponse.call}, " +
                           "requestTime=${httpResponse.requestTime.timestamp}, " +
                           "responseTime=${httpResponse.responseTime.timestamp}"
                  )
            }
            return CallResult(
               `object` = response,
               response = null,
               code = httpResponse.status.value,
               headers = httpResponse.headers.toMap()
            )
         } else {
            // An empty error body gives an ErrorInfo whose fields are all null, keeping the status
            // code.
            val errorResponse =
               if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(
                  ErrorResponse.serializer(),
                  body
               ) else null
            MeetingClient.logger?.let {
               it.warn(
                  "RTCPMeetingsResponse",
                  "method=${httpResponse.request.method}, " +
                        "api=${httpResponse.call}, " +
                        "requestTime=${httpResponse.requestTime.timestamp}, " +
                        "responseTime=${httpResponse.responseTime.timestamp}," +
                        "\n\terrorData=${errorResponse}"
               )
            }
            return CallResult(
               `object` = null,
               response = CallResponse(
                  code = httpResponse.status.value,
                  errorInfo = ErrorInfo(
                     errorType = errorResponse?.code,
                     errorKey = errorResponse?.error,
                     message = errorResponse?.message
                  )
               ),
               code = httpResponse.status.value,
               headers = null
            )
         }
      } catch (e: Throwable) {
         MeetingClient.logger?.let {
            it.warn(
               "RTCPMeetingsResponse",
               "method=${httpResponse.request.method}, " +
                     "api=${httpResponse.call}, " +
                     "requestTime=${httpResponse.requestTime.timestamp}, " +
                     "responseTime=${httpResponse.responseTime.timestamp}," +
                     "\n\tthrowable=${e.stackTraceToString()}"
            )
         }
         // code is -1 even though the status is known; the status is kept in CallResponse and as
         // errorType.
         return CallResult(
            `object` = null,
            response = CallResponse(
               code = httpResponse.status.value,
               errorInfo = ErrorInfo(
                  message = httpResponse.bodyAsText(),
                  errorKey = null,
                  errorType = httpResponse.status.value
               ),
               throwable = e
            ),
            code = -1,
            headers = null
         )
      }
   } catch (throwable: Throwable) {
      // Logging happens only when a logger is set; the result is the same either way.
      MeetingClient.logger?.let {
         ErrorLogger.logError(
            throwable = throwable,
            message = "api=approveJoinRequest, throwable=",
            logger = it,
            tag = "RTCPMeetingsResponse"
         )
      }
      return throwableHandler(throwable)
   }
}
