/*
 * Sends a ringPeer request for a conference and user through the repository's api and turns the
 * outcome into a RequestResult. A status accepted by isSupportedMethod gives a result with the
 * decoded body, the status code and the headers. Any other status gives a CallResponse built from
 * a decoded ErrorResponse. Two nested catches separate failures while reading the response from
 * failures of the call itself, and both return -1 as the result code. Coroutine cancellation is
 * rethrown in both places.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

/**
 * To Cancel Ring User
 *
 * @return the decoded body on success, otherwise the status code and error details
 */
suspend fun cancelRingUser(
  service: MeetingsRepository,
  conferenceId: String,
  userId: String
): RequestResult {
  // Outer try: if ringPeer throws, there is no response object, so control goes to the outer
  // catch.
  try {
    val response = service.api.ringPeer(conferenceId, userId)
    try {
      val body = response.bodyAsText()
      if (response.status.isSupportedMethod()) {
        // An empty body gives null data, and a non-empty body is decoded as Unit, so a successful
        // result's data is either Unit or null.
        val data = if (body.isNotEmpty()) {
          MeetingApiUtils.json.decodeFromString(Unit.serializer(), body)
        } else {
          null
        }
        val logger = MeetingClient.logger
        // successful wmsevent calls are not logged
        if (logger != null && !response.call.request.url.encodedPath.contains("wmsevent")) {
          logger.debug(
            "RTCPMeetingsResponse",
            "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
          )
        }
        // Only the success path carries headers, as a map; the error path passes null headers.
        val responseCode = response.status.value
        val headers = response.headers.toMap()
        return RequestResult(data, null, responseCode, headers)
      }

      // An empty error body leaves error, message and code null in the ErrorInfo.
      val errorData: ErrorResponse? = if (body.isNotEmpty()) {
        MeetingApiUtils.json.decodeFromString(ErrorResponse.serializer(), body)
      } else {
        null
      }
      MeetingClient.logger?.let { logger ->
        logger.error(
          "RTCPMeetingsResponse",
          "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
        )
      }
      val callResponse = CallResponse(
        response.status.value,
        ErrorInfo(errorData?.error, errorData?.message, errorData?.code)
      )
      // For an error status, the real status code is stored in both the CallResponse and the
      // result code.
      return RequestResult(null, callResponse, response.status.value, null)
    } catch (e: Throwable) {
      // Rethrowing CancellationException lets coroutine cancellation propagate instead of becoming
      // an error result.
      if (e is CancellationException) throw e
      MeetingClient.logger?.let { logger ->
        logger.error(
          "RTCPMeetingsResponse",
          "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${e.stackTraceToString()}"
        )
      }
      val statusCode = response.status.value
      // The body is read again here. If that read throws, the error text is null.
      val errorBody = runCatching { response.bodyAsText() }.getOrNull()
      // The result code is -1 here, while the CallResponse keeps the real status; the body text
      // goes into the error field of ErrorInfo and the status into its code field.
      return RequestResult(null, CallResponse(statusCode, ErrorInfo(errorBody, null, statusCode), e), -1, null)
    }
  } catch (e: Throwable) {
    if (e is CancellationException) throw e
    MeetingClient.logger?.let { logger -> ErrorLogger.logError(e, "api=cancelRingUser, throwable=", logger, "RTCPMeetingsResponse") }
    // Without a response, the CallResponse has neither status nor ErrorInfo, only the throwable.
    return RequestResult(null, CallResponse(null, null, e), -1, null)
  }
}
