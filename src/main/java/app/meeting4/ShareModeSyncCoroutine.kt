package app.meeting4

import meeting.MediaKind
import app.meeting3.StreamType

internal suspend fun shareModeSync(
  data: MeetingsMediaData,
  joinMode: SubCategory,
  controller: MeetingController,
  audioEnabled: Boolean,
) {
  // Reconnects, retries and an undefined join mode resend the screen-share offer
  if (data.reconnection || data.retry || joinMode == SubCategory.UNDEFINED) {
    // Every !! here throws if the meeting name, SDP or ICE candidate is missing.
    val result = SendOfferSdpRequest(
      controller.repository2,
      controller.state.meetingName.value!!,
      StreamType.SCREEN_SHARE_UP_STREAM,
      data.sdp!!,
      data.iceCandidate?.candidate!!,
      data.reconnection,
      data.retry,
      ConferenceAnalytics.getQuota(joinMode)
    ).run()
    if (result.isSuccess) {
      // Only a reconnection revalidates the screen-share connection mode; a plain retry doesn't.
      if (data.reconnection) MediaController.validateConnectionMode(MediaKind.SCREEN_SHARE)
    }
    return
  }

  // The screen-share upstream's capture (as applyVideoCaptureSpec reads it).
  val dataConnection = controller.mediaController.dataConnection
  // With no screen-share connection or stream config, nothing is sent.
  val media = dataConnection?.streamConfig ?: return
  // The share start (startScreenShareCall, width and height sent as strings): with audio on it replaces the
  // share in progress (the call ended and restarted as screen share), else it starts one.
  val conferenceName = controller.state.meetingName.value!!
  startScreenShareCall(
    controller.repository2, conferenceName, data.sdp!!, data.iceCandidate?.candidate!!, media.width, media.height,
    ConferenceAnalytics.getQuota(joinMode), controller.state.meetingInfo?.userId!!, audioEnabled
  )
}
