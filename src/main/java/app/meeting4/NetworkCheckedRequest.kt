package app.meeting4

import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import zg0.m_2

/**
 * Sends [body] for the current meeting through the repository,
 * if the network is available.
 *
 * @param body the JSON content to send
 * @return a [MeetingsClientResult] object
 * that indicates the success or failure of the operation
 */
private suspend fun MeetingController.networkCheckedRequest(
	body: m_2,
): MeetingsClientResult<MeetingsClientSuccess> {
	// Without network the request is never sent and an error result is returned at once.
	if (!eventTracker.networkAvailable.value) {
		return MeetingsClientResult.error(MeetingsClientException("No network available!"))
	}

	// Throws if the meeting id is still null, so this must only run once a meeting is set.
	return repository.sendRequest(meetingState.meetingId.value!!, body).await()
}
