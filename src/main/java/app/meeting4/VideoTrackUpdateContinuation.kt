/*
 * For a non-null member, this stores a new video sink state from the media controller with
 * isMobileScreenShare derived from the device type, then applies the member's videoEnabled to that
 * sink. It returns the member, and null passes straight through.
 */
package app.meeting4

import app.meeting3.RtcpMeetingsMember

class VideoTrackUpdateContinuation(
    private val owner: MeetingController
) {
    fun invoke(t: RtcpMeetingsMember?, enabled: Boolean): RtcpMeetingsMember? {
        t?.let {
            val currentVideoState = owner.mediaController.updateVideoSink(
                userId = owner.state.meetingInfo?.userId!!,
                csrcEnabled = owner.state.meetingInfo?.settings?.isEchoCancellationEnabled ?: false
            )
            it.stateInfo = currentVideoState?.copy(isMobileScreenShare = owner.state.deviceType == "mobile")
        }
        t?.stateInfo?.videoSink?.updateVideoTrackState(t.videoEnabled)
        return t
    }
}
