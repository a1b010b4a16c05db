/*
 * Pushes a member's meeting state to repository2, taking the ICE candidates, the reconnection flag
 * and the sub-category quota from SetAnswerData, with the muted flag passed as false.
 */
package app.meeting4

import app.meeting3.StreamType

@Suppress("UNUSED_EXPRESSION")
private class SaveMemberFromDataCoroutine(
    private val controller: MeetingController,
    private val userId: String,
    private val streamType: StreamType,
    private val data: SetAnswerData,
) {
    suspend operator fun invoke() {
        controller.repository2.updateMeetingState(
            userId,
            streamType,
            data.iceCandidates,
            false,
            data.reconnection,
            ConferenceAnalytics.getQuota(data.subCategory)
        )
    }
}
