/*
 * Sends a local audio SDP offer for the current meeting. When a reconnection offer succeeds, it
 * asks MediaController to validate the audio connection mode.
 */
package app.meeting4

import meeting.MediaKind
import app.meeting3.StreamType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateAudioState(
    viewModel: MeetingController,
    mediaOffer: MeetingsMediaData,
    callSubCategory: SubCategory
) {
    val repository = viewModel.repository2
    val conferenceName: String = viewModel.state.meetingName.value!!
    val streamType = StreamType.AUDIO_UP_STREAM
    // The sdp, the ICE candidate and meetingName must all be non-null. Any missing one throws
    // NullPointerException before the request starts.
    val localSdp = mediaOffer.sdp!!
    val candidateSdp = mediaOffer.iceCandidate?.candidate!!
    val reconnection = mediaOffer.reconnection
    val retry = mediaOffer.retry
    val callSubCategoryValue = ConferenceAnalytics.getQuota(callSubCategory)
    val result = withContext(Dispatchers.IO) {
        SendOfferSdpRequest(
            repository,
            conferenceName,
            streamType,
            localSdp,
            candidateSdp,
            reconnection,
            retry,
            callSubCategoryValue
        ).run()
    }
    // A failed request, or a successful one without reconnection, leaves the media connection
    // untouched.
    if (result.isSuccess) {
        if (mediaOffer.reconnection) {
            MediaController.validateConnectionMode(MediaKind.AUDIO)
        }
    }
}
