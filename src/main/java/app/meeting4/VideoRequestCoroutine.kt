package app.meeting4

/**
 * Requests video for the current user and starts the video media once the request succeeds.
 */
suspend fun MeetingController.requestVideo(sessionClock: SubCategory) {
  if (!videoSettings.isEnabled.value) {
    return
  }
  // Returns without action while a request is already active, so there are never two overlapping
  // requests.
  if (state.activeVideoRequest.value != null) {
    return
  }
  // Throws if no user id has been set yet.
  val user = state.userId.value!!;
  val media = StreamType.VIDEO;
  // Throws if neither the callbacks nor the registration details provide a session id.
  val upstream = callbacks?.sessionId ?: automation?.wmsRegisterDetails?.sessionId!!;
  val txid = ConferenceAnalytics.getQuota(sessionClock);

  val wrapped =
      meetingsRepository.requestDownstream(
        user,
        media,
        upstream,
        txid,
      )

  // On failure, the media is not started and nothing is reported.
  if (wrapped.isSuccess()) {
    mediaController.startMedia(MediaType.VIDEO)
  }
}
