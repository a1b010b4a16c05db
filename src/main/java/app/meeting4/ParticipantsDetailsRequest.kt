/*
 * Fetches the participants details of one meeting and turns every outcome into a RequestResult
 * instead of throwing. The API call runs inside an outer try, and the body read and decode run
 * inside an inner try that can still reach httpResponse for logging. The status check picks the
 * path. On success the body becomes a GetParticipantsDetailsResponse and the headers are kept. On
 * failure the body becomes an ErrorResponse wrapped in CallResponse.
 */
package app.meeting4

import app.meeting4.MeetingApiUtils.isSupportedMethod
import app.context.MeetingClient
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.toMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Method in MeetingsRepository that exposes the corresponding HTTP request
 * in the RTCP meetings API.
 *
 * @return a [RequestResult] holding the [GetParticipantsDetailsResponse]
 * with the data output from this request.
 */
internal suspend fun MeetingsRepository.getParticipantsDetails(
	meetingId: String,
): RequestResult {
	// If the API call itself throws, there is no response at all, and the outer catch below builds
	// the result.
	return try {
		val httpResponse = api.getParticipantsDetails(meetingId)

		// A body read or decode failure lands here, so the log can still show the method, the call
		// and the timestamps.
		try {
			val raw = httpResponse.bodyAsText()

			if (httpResponse.status.isSupportedMethod()) {
				val data: GetParticipantsDetailsResponse? = when {
					// A success with an empty body still gives a successful result, with null data
					// but with the status and the headers.
					raw.isEmpty() -> null

					else -> json.decodeFromString(GetParticipantsDetailsResponse.serializer(), raw)
				}

				MeetingClient.logger?.let { logger ->
					// Event calls are not logged on success
					if (!httpResponse.call.request.url.toString().contains("wmsevent")) {
						logger.debug(
							tag = "RTCPMeetingsResponse",
							message = "method=${httpResponse.request.method}, api=${httpResponse.call}" +
								", requestTime=${httpResponse.requestTime.timestamp}" +
								", responseTime=${httpResponse.responseTime.timestamp}"
						)
					}
				}

				// The headers are turned into a map, which only the success path carries.
				RequestResult(data, null, httpResponse.status.value, httpResponse.headers.toMap())
			} else {
				// An empty error body gives an ErrorInfo whose error, message and code are all
				// null.
				val error: ErrorResponse? = when {
					raw.isEmpty() -> null

					else -> json.decodeFromString(ErrorResponse.serializer(), raw)
				}

				MeetingClient.logger?.error(
					tag = "RTCPMeetingsResponse",
					message = "method=${httpResponse.request.method}, api=${httpResponse.call}" +
						", requestTime=${httpResponse.requestTime.timestamp}" +
						", responseTime=${httpResponse.responseTime.timestamp},\n\terrorData=$error"
				)

				// The HTTP status is stored both in CallResponse and as the result code, and no
				// headers are returned.
				RequestResult(
					null,
					CallResponse(
						httpResponse.status.value,
						ErrorInfo(error?.error, error?.message, error?.code),
					),
					httpResponse.status.value,
					null,
				)
			}
		} catch (throwable: Throwable) {
			MeetingClient.logger?.error(
				tag = "RTCPMeetingsResponse",
				message = "method=${httpResponse.request.method}, api=${httpResponse.call}" +
					", requestTime=${httpResponse.requestTime.timestamp}" +
					", responseTime=${httpResponse.responseTime.timestamp}" +
					",\n\tthrowable=${throwable.stackTraceToString()}"
			)

			// The result code is -1 even though a status exists. The raw body text goes into the
			// first ErrorInfo field and the status goes in as its code.
			RequestResult(
				null,
				CallResponse(
					httpResponse.status.value,
					ErrorInfo(httpResponse.bodyAsText(), null, httpResponse.status.value),
					throwable,
				),
				-1,
				null,
			)
		}
	} catch (throwable: Throwable) {
		// Rethrowing lets coroutine cancellation stop the caller instead of being reported as a
		// failed request.
		if (throwable is CancellationException) throw throwable
		MeetingClient.logger?.error(
			tag = "RTCPMeetingsResponse",
			message = "api=getParticipantsDetails, throwable=$throwable"
		)

		// No response exists here, so the CallResponse status and error info are null and only the
		// throwable is kept.
		RequestResult(null, CallResponse(null, null, throwable), -1, null)
	}
}
