package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the SDP answer and ICE candidate of a media update to the repository.
 */
class ShareAnswerUpdate(
    private val handler: MeetingController,
    private val meetingId: String,
    private val mediaData: MeetingsMediaData, // Data containing SDP and ICE candidate
    private val subCategory: SubCategory
) {
    suspend fun run() {
        val repository: MediaRepository = handler.repository2
        // This throws when no current id is set, and when the media update carries no SDP. Either
        // case fails before any request is made.
        val currentId: String = handler.state.idFlow.value!!

        val sdp: String = mediaData.sdp!!
        val candidateSdp: String? = mediaData.iceCandidate?.sdp
        val retry: Boolean = mediaData.retry
        // The quota may be null for some sub-categories and is passed on as is.
        val quota: Long? = ConferenceAnalytics.getQuota(subCategory)

        // The core work is dispatched to Dispatchers.Default
        withContext(Dispatchers.Default) {
            ScreenShareAnswerRequest(
                repository, currentId, meetingId, sdp, candidateSdp, retry, quota
            ).run()
        }

    }
}
