/*
 * Calls the approve-join endpoint through the repository's api and turns the HTTP response into a
 * RequestResult. A status accepted by isSupportedMethod yields the body parsed as a generic
 * JsonElement, along with the response headers. Any other status yields the ErrorResponse fields
 * copied into ErrorInfo. Two nested try blocks split failures: the inner one runs once a response
 * exists, so it can still report the status and re-read the body. The outer one covers the call
 * itself. Both rethrow CancellationException so that coroutine cancellation is never turned into a
 * result.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.json.JsonElement
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the approve-join call and folds every outcome into a RequestResult instead of throwing: a
 * decoded body on a supported status, the server's error fields otherwise, and code -1 when the
 * call or its handling throws.
 */
suspend fun approveJoinRequest(
    repository: MeetingsRepository,
   conferenceId: String,
   module: String
): RequestResult {
   // Builds the result used when no response exists: status -1, no data or headers, and a
   // CallResponse carrying only the throwable.
   fun throwableHandler(throwable: Throwable?): RequestResult {
      return RequestResult(
         data = null,
         error = CallResponse(null, null, throwable),
         status = -1,
         headers = null
      )
   }

   try {
      // Anything thrown by this call happens before a response exists and goes to the outer catch.
      val httpResponse: HttpResponse = repository.api.approveJoin(conferenceId, module)
      try {
         // The body is read once as text and used by both branches. A failure while reading it, or
         // while decoding it below, lands in the inner catch.
         val body = httpResponse.bodyAsText()
         if (httpResponse.status.isSupportedMethod()) {
            // An empty body gives null data rather than a parse error.
            val response =
               if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(
                  JsonElement.serializer(),
                  body
               ) else null
            MeetingClient.logger?.let {
               // Successful requests whose URL contains "wmsevent" are not logged. Both failure
               // paths log without this filter.
               if (!httpResponse.call.request.url.toString().contains("wmsevent"))
                  it.debug(
                     "RTCPMeetingsResponse",
                     "method=${httpResponse.request.method}, " +
                           "api=${httpResponse.call}, " +
                           "requestTime=${httpResponse.requestTime.timestamp}, " +
                           "responseTime=${httpResponse.responseTime.timestamp}"
                  )
            }
            // Only this success result keeps the headers; every failure result sets them to null.
            return RequestResult(
               data = response,
               error = null,
               status = httpResponse.status.value,
               headers = httpResponse.headers.toMap()
            )
         } else {
            // An empty error body leaves code, error and message null, while the HTTP status is
            // still reported.
            val errorResponse =
               if (body.isNotEmpty()) MeetingApiUtils.json.decodeFromString(
                  ErrorResponse.serializer(),
                  body
               ) else null
            MeetingClient.logger?.let {
               it.error(
                  "RTCPMeetingsResponse",
                  "method=${httpResponse.request.method}, " +
                        "api=${httpResponse.call}, " +
                        "requestTime=${httpResponse.requestTime.timestamp}, " +
                        "responseTime=${httpResponse.responseTime.timestamp}," +
                        "\n\terrorData=${errorResponse}"
               )
            }
            return RequestResult(
               data = null,
               error = CallResponse(
                  httpResponse.status.value,
                  ErrorInfo(
                     code = errorResponse?.code,
                     error = errorResponse?.error,
                     message = errorResponse?.message
                  )
               ),
               status = httpResponse.status.value,
               headers = null
            )
         }
      } catch (e: Throwable) {
         // Swallowing cancellation here would hand back a result for a coroutine that was
         // cancelled, so it propagates instead.
         if (e is CancellationException) throw e
         MeetingClient.logger?.let {
            it.error(
               "RTCPMeetingsResponse",
               "method=${httpResponse.request.method}, " +
                     "api=${httpResponse.call}, " +
                     "requestTime=${httpResponse.requestTime.timestamp}, " +
                     "responseTime=${httpResponse.responseTime.timestamp}," +
                     "\n\tthrowable=${e.stackTraceToString()}"
            )
         }
         // code is -1 even though the status is known; the status is kept in CallResponse and as
         // the error code.
         return RequestResult(
            data = null,
            error = CallResponse(
               httpResponse.status.value,
               ErrorInfo(
                  message = runCatching { httpResponse.bodyAsText() }.getOrNull(),
                  error = null,
                  code = httpResponse.status.value
               ),
               e
            ),
            status = -1,
            headers = null
         )
      }
   } catch (throwable: Throwable) {
      // Same rule as the inner catch: cancellation is rethrown before anything is logged or
      // returned.
      if (throwable is CancellationException) throw throwable
      MeetingClient.logger?.let {
         ErrorLogger.logError(throwable, "api=approveJoinRequest, throwable=", it, "RTCPMeetingsResponse")
      }
      return throwableHandler(throwable)
   }
}
