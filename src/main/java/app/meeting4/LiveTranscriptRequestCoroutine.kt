/*
 * Calls the stop-live-transcription API for a conference and wraps the outcome in a RequestResult.
 * A supported status decodes the body as Unit and returns the data, status and headers. Any other
 * status decodes an ErrorResponse and returns it inside a CallResponse. If reading, decoding or
 * logging fails, the HTTP status is kept inside the CallResponse, but the result status becomes
 * -1. Cancellation is rethrown at both levels, so a cancelled coroutine is not turned into a
 * failed result.
 */
package app.meeting4

import app.context.MeetingClient
import app.meeting4.MeetingApiUtils.isSupportedMethod
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.cancellation.CancellationException

public suspend fun MeetingsRepository.liveTranscriptRequest(
  conferenceName: String
): RequestResult = try {
  // An exception from the request itself reaches the outer catch and gets status -1 with no
  // CallResponse status.
  val response = api.stopLiveTranscription(conferenceName)
  // Failures while reading the response are reported together with its status
  try {
    val body = response.bodyAsText()
    if (response.status.isSupportedMethod()) {
      // An empty body gives null data; a non-empty body that does not decode as Unit throws into
      // the inner catch.
      val data = if (body.isNotEmpty()) json.decodeFromString(Unit.serializer(), body) else null
      val logger = MeetingClient.logger
      // Successful wmsevent calls are not logged
      if (logger != null && !response.call.request.url.toString().contains("wmsevent")) {
        logger.log(
          "RTCPMeetingsResponse",
          "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp}"
        )
      }
      // Headers are returned only on this path; every error result carries null headers.
      RequestResult(data, null, response.status.value, response.headers.toMap())
    } else {
      // A non-empty error body that isn't valid ErrorResponse JSON throws and reaches the inner catch.
      val errorData = if (body.isNotEmpty()) json.decodeFromString(ErrorResponse.serializer(), body) else null
      MeetingClient.logger?.error(
        "RTCPMeetingsResponse",
        "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\terrorData=$errorData"
      )
      val status = response.status.value
      // Unlike the catch paths, the result status here equals the HTTP status.
      RequestResult(
        null,
        CallResponse(status, ErrorInfo(errorData?.error, errorData?.message, errorData?.code)),
        response.status.value,
        null
      )
    }
  } catch (throwable: Throwable) {
    // Rethrowing keeps coroutine cancellation working instead of reporting it as a request
    // failure.
    if (throwable is CancellationException) throw throwable
    MeetingClient.logger?.error(
      "RTCPMeetingsResponse",
      "method=${response.request.method}, api=${response.call}, requestTime=${response.requestTime.timestamp}, responseTime=${response.responseTime.timestamp},\n\tthrowable=${throwable.stackTraceToString()}"
    )
    val status = response.status.value
    // The body is read again for the error field, giving null if that read also throws; the HTTP
    // status fills the code field.
    RequestResult(
      null,
      CallResponse(status, ErrorInfo(runCatching { response.bodyAsText() }.getOrNull(), null, response.status.value), throwable),
      -1,
      null
    )
  }
} catch (throwable: Throwable) {
  if (throwable is CancellationException) throw throwable
  MeetingClient.logger?.let {
    ErrorLogger.logError(throwable, "api=stopLiveTranscript, throwable=", it, "RTCPMeetingsResponse")
  }
  // No response exists here, so the CallResponse holds only the throwable.
  RequestResult(null, CallResponse(null, null, throwable), -1, null)
}
