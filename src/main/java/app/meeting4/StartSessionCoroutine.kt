package app.meeting4

/**
 * Requires state.meetingName to be set; a null meeting name throws before the repository call.
 */
internal suspend fun MeetingController.startSession(
    config: StreamType,
    candidates: List<IceCandidate>,
    reconnection: Boolean,
    subCategory: SubCategory,
) {
    // The candidates are always sent as one complete set, with done fixed to true.
    repository2.startSession(
        meetingName = state.meetingName.value!!,
        action = config,
        candidates = candidates,
        done = true,
        reconnection = reconnection,
        channelQuota = getQuota(subCategory),
    )
}
