/*
 * Sends the video upstream offer for the current meeting and validates the video connection mode
 * only after a successful reconnection offer.
 */
package app.meeting4

import meeting.MediaKind
import app.meeting3.StreamType

internal class VideoEnableCoroutine(
    private val controller: MeetingController,
    private val mediaData: MeetingsMediaData,
    private val subCategory: SubCategory
) {
    /**
     * The meeting name, SDP and ICE candidate must all be non-null, or NullPointerException is
     * thrown before anything is sent.
     */
    suspend fun run() {
        // The offer request (SendOfferSdpRequest: candidate, reconnection and retry in its session/audio/video slots).
        val sendOfferResult = SendOfferSdpRequest(
            controller.repository2,
            controller.state.meetingName.value!!,
            StreamType.VIDEO_UP_STREAM,
            mediaData.sdp!!,
            mediaData.iceCandidate?.candidate!!,
            mediaData.reconnection,
            mediaData.retry,
            ConferenceAnalytics.getQuota(subCategory)
        ).run()
        // A failed offer, or a successful first connection, ends here without validation.
        if(!sendOfferResult.isSuccess) return
        else if(!mediaData.reconnection) return

        MediaController.validateConnectionMode(MediaKind.VIDEO)
    }
}
