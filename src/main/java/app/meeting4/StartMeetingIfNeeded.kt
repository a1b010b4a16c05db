/*
 * Launches a START_MEETING call request with the SDP offer and the converted remote ICE
 * candidates. It returns early when there is no offer, when isFirstStateJ is true, or when
 * isFirstStateK is true and the user's id is in the global pin list.
 */
package app.meeting4

internal class StartMeetingIfNeeded(
    private val request: StreamSetupDetails,
    private val controller: MeetingController,
    private val config: ConferenceDetails
) {
    suspend fun run() {
        val offer = request.offerSdp ?: return

        val unresponsive = controller.state.meetingInfo?.isFirstStateJ() == true
        if (unresponsive) return

        // skip if the user is in the global pin list
        val pinSwitch = controller.state.meetingInfo?.isFirstStateK() == true &&
                config.globalPinUsersList != null &&
                config.globalPinUsersList!!.contains(
                    controller.state.meetingInfo?.userId!!
                )
        if (pinSwitch) return

        // A null conversion result becomes an empty list, so the call is sent without candidates.
        val candidates = SessionConverter.toSessionInfos(request.remoteIceCandidates) ?: emptyList()
        launchCallRequest(
            controller = controller,
            sdpOffer = offer,
            subCategory = SubCategory.START_MEETING,
            remoteCandidates = candidates
        )
    }
}
