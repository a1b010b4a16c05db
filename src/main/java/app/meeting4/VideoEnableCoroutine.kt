package app.meeting4

import meeting.MediaKind

class VideoEnableCoroutine(
    private val controller: MeetingController,
    private val mediaData: MeetingsMediaData,
    private val subCategory: SubCategory
) {
    /**
     * sdp and the ICE candidate must be non-null, or the !! throws before any request is sent.
     */
    suspend fun run() {
        val sendOfferResult = controller.repository.SendOfferSdp(
            currentConfId = controller.state.meetingName.value!!,
            streamType = StreamType.VIDEO,
            sdp = mediaData.sdp!!,
            iceCandidate = mediaData.iceCandidate?.candidate!!,
            isReconnection = mediaData.reconnection,
            retry = mediaData.retry,
            apiQuotaStatus = ConferenceAnalytics.getQuota(subCategory)
        )
        // Connection mode is checked only after a successful offer that is a reconnection.
        if(!sendOfferResult.isSuccess) return
        else if(!mediaData.reconnection) return

        controller.mediaController.validateConnectionMode(MediaKind.VIDEO)
    }
}
