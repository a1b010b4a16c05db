/*
 * Asks the meetings API to ring one user in a meeting, and reports the outcome as a RequestResult
 * using the same two-level try and status branching as the other request functions. A success body
 * carries no data: it decodes to Unit, or to null when it is empty. Inside the inner catch,
 * cancellation is rethrown, and the fallback body read is wrapped so that a second failure cannot
 * leave the handler.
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
 * Sends a request to the RTCP meetings API to ring a particular participant in a meeting.
 *
 * @param meetingId
 * Identifier of the meeting.
 * @param userId
 * Identifier of the user to be notified.
 *
 * @return a [RTCPMeetingsResponse] object
 * with the [Unit] result
 * that indicates the success or failure of the operation.
 */
internal suspend fun MeetingsRepository.ringUser(
	meetingId: String,
	userId: String,
): RequestResult {
	return try {
		val httpResponse = api.ringPeerDirect(meetingId, userId)

		// Failures after the response has arrived are handled here, where the timing data can
		// still be logged.
		try {
			val raw = httpResponse.bodyAsText()

			if (httpResponse.status.isSupportedMethod()) {
				// A non-empty body has to decode with Unit's serializer, which reads an empty JSON
				// object; any other content throws into the inner catch.
				val data: Unit? = when {
					raw.isEmpty() -> null

					else -> json.decodeFromString(Unit.serializer(), raw)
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

				// A successful ring returns null or Unit as its data, so callers mostly rely on
				// the status and the headers.
				RequestResult(data, null, httpResponse.status.value, httpResponse.headers.toMap())
			} else {
				// An empty error body leaves error null, so every ErrorInfo field below is null.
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
			// Cancellation is rethrown before logging, so an aborted coroutine is not recorded as
			// a failed ring.
			if (throwable is CancellationException) throw throwable
			MeetingClient.logger?.error(
				tag = "RTCPMeetingsResponse",
				message = "method=${httpResponse.request.method}, api=${httpResponse.call}" +
					", requestTime=${httpResponse.requestTime.timestamp}" +
					", responseTime=${httpResponse.responseTime.timestamp}" +
					",\n\tthrowable=${throwable.stackTraceToString()}"
			)

			// The code is -1. If reading the body again fails, runCatching turns the ErrorInfo
			// text into null instead of throwing from the handler.
			RequestResult(
				null,
				CallResponse(
					httpResponse.status.value,
					ErrorInfo(runCatching { httpResponse.bodyAsText() }.getOrNull(), null, httpResponse.status.value),
					throwable,
				),
				-1,
				null,
			)
		}
	} catch (throwable: Throwable) {
		// This covers failures of the ringPeerDirect call itself; cancellation still propagates.
		if (throwable is CancellationException) throw throwable
		MeetingClient.logger?.error(
			tag = "RTCPMeetingsResponse",
			message = "api=ringUser, throwable=$throwable"
		)

		// Without a response there is no status or error info, only the throwable and -1.
		RequestResult(null, CallResponse(null, null, throwable), -1, null)
	}
}
