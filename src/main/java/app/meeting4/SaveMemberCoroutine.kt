package app.meeting4

import app.meeting3.StreamType

internal class SaveMemberCoroutine(
    private val controller: MeetingController,
    private val userId: String,
    private val streamType: StreamType,
    private val iceCandidates: List<IceCandidate2>,
    private val isReconnection: Boolean,
    private val subCategory: SubCategory,
) {
    suspend operator fun invoke() {
        // isMuted is always sent as false. The sub-category's start time goes with it.
        controller.repository2.updateMeetingState(
            userId,
            streamType,
            iceCandidates,
            false,
            isReconnection,
            ConferenceAnalytics.getQuota(subCategory)
        )
    }
}
