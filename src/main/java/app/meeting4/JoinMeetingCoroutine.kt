/*
 * Answers a conference join or reconnect by launching a call request with the offer SDP and the
 * converted remote ICE candidates. It returns early when there is no offer or when the member's
 * state calls for skipping.
 */
package app.meeting4

class JoinMeetingCoroutine(
    private val request: ConferenceInfo,
    private val session: MeetingController,
) {

    suspend operator fun invoke() {

        // Without an offer SDP there is nothing to answer.
        if (request.offerSdp == null) {
            return
        }

        val member = session.state.meetingInfo
        if (member != null) {

            if (member.isFirstStateJ()) {
                return
            }

            // In state K, a member whose user id is in the global pin list is skipped, and userId
            // must be non-null here.
            if (member.isFirstStateK()) {
                val globalPinUsersList = request.globalPinUsersList
                if (globalPinUsersList != null) {
                    val userId = session.state.meetingInfo?.userId!!
                    if (globalPinUsersList.contains(userId)) {
                        return
                    }
                }
            }
        }

        val offerSdp = request.offerSdp

        // A reconnect uses RECONNECT_VIDEO_DOWNSTREAM, and any other case uses JOIN_MEETING.
        val mode = if (request.isReconnect) {
            SubCategory.RECONNECT_VIDEO_DOWNSTREAM
        } else {
            SubCategory.JOIN_MEETING
        }

        // A null conversion becomes an empty list, so launchCallRequest always receives a list.
        val list = SessionConverter.toSessionInfos(request.remoteIceCandidates) ?: emptyList()

        launchCallRequest(session, offerSdp, mode, list)
    }
}
