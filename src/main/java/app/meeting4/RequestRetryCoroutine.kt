package app.meeting4

/**
 * Asks for the stream again with the saved ICE candidates and reconnection data. The fourth
 * argument is always true here.
 */
private suspend fun retryRequest(
    manager: MeetingController, request: StreamType,
    params: SetAnswerData,
) {
    // Throws if no meeting name is set.
    val conferenceId = manager.state._meetingName.value!!
    val iceCandidates = params.iceCandidates
    val reconnection = params.reconnection
    // The quota is looked up by the subCategory saved with the request, such as a reconnect
    // category set when ICE fails.
    val mediaQuota = ConferenceAnalytics.getQuota(params.subCategory)

    manager.repository2.requestStream(
        conferenceId, request, iceCandidates, true, reconnection, quotaModel = mediaQuota
    )
}
