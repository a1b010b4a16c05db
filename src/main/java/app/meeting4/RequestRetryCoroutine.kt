/*
 * Re-sends one stream's ICE candidates for the current meeting through repository2, with the
 * answer's reconnection flag and the quota looked up for its subcategory; it throws if meetingName
 * is null.
 */
package app.meeting4

import app.meeting3.StreamType

private suspend fun retryRequest(
    manager: MeetingController, request: StreamType,
    params: SetAnswerData,
) {
    val conferenceId = manager.state.meetingName.value!!
    val iceCandidates = params.iceCandidates
    val reconnection = params.reconnection
    val mediaQuota = ConferenceAnalytics.getQuota(params.subCategory)

    // The stream's candidates go as every connection's do (MeetingsRepository.updateMeetingState).
    manager.repository2.updateMeetingState(
        conferenceId, request, iceCandidates, true, reconnection, mediaQuota
    )
}
