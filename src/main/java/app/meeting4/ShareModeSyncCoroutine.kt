package app.meeting4

import meeting.MediaKind

public suspend fun shareModeSync(
  data: MeetingsMediaData,
  joinMode: SubCategory,
  controller: MeetingController,
  audioEnabled: Boolean,
) {
  // Reconnects, retries and an undefined join mode resend the screen-share offer
  if (data.reconnection || data.retry || joinMode == SubCategory.UNDEFINED) {
    // Every !! here throws if the meeting name, SDP or ICE candidate is missing.
    controller.repository2.sendOfferSdpRequest(
      controller.state.meetingName.value!!,
      StreamType.SCREEN_SHARE,
      data.sdp!!,
      data.iceCandidate?.candidate!!,
      data.reconnection,
      data.retry,
      ConferenceAnalytics.getQuota(joinMode)
    ).ifSuccess {
      // Only a reconnection revalidates the screen-share connection mode; a plain retry doesn't.
      if (data.reconnection) controller.mediaController.validateConnectionMode(MediaKind.SCREEN_SHARE)
    }
    return
  }

  val dataConnection = controller.mediaController.getDataConnection<RTCDataConnection>(MediaKind.AUDIO)
  // With no audio data connection or stream config, nothing is sent.
  val media = dataConnection?.streamConfig ?: return
  // With audio on, the call is ended and restarted as screen share, sending the audio stream's
  // width and height as strings.
  if (audioEnabled) {
    val meetingId = controller.state.meetingIdFlow.value ?: return
    val conferenceName = controller.state.meetingName.value!!
    controller.repository2.endAndStartScreenShare(
      conferenceName, data.sdp!!, data.iceCandidate?.candidate!!, media.width.toString(),
      media.height.toString(), meetingId, ConferenceAnalytics.getQuota(joinMode), controller.state.micState
    )
  } else {
    val conferenceName = controller.state.meetingName.value!!
    controller.repository2.startScreenShareCall(
      conferenceName, data.sdp!!, data.iceCandidate?.candidate!!, media.width, media.height,
      ConferenceAnalytics.getQuota(joinMode), controller.state.meetingInfo?.userId!!, controller.state.micState
    )
  }
}
