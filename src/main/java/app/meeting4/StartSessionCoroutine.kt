package app.meeting4

import app.meeting3.StreamType

/**
 * Requires state.meetingName to be set; a null meeting name throws before the repository call.
 */
internal suspend fun MeetingController.startSession(
    config: StreamType,
    candidates: List<IceCandidate2>,
    reconnection: Boolean,
    subCategory: SubCategory,
) {
    // The candidates are always sent as one complete set, with done fixed to true.
    // The stream's candidates go as every connection's do (MeetingsRepository.updateMeetingState).
    repository2.updateMeetingState(
        state.meetingName.value!!,
        config,
        candidates,
        true,
        reconnection,
        ConferenceAnalytics.getQuota(subCategory),
    )
}
