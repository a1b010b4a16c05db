package app.meeting4

import app.meeting3.StreamType

/**
 * Syncs the conference's members through the repository, with the quota
 * taken from the answer data's sub-category.
 */
internal suspend fun MeetingController.syncMembers(conferenceId: String,
                                                   viewTypeVal: StreamType,
                                                   updateDetails: SetAnswerData
) {
  // The fourth argument is always false. Reconnection state and ICE candidates are taken from
  // updateDetails, and the quota is derived from its subCategory.
  // The stream's candidates go as every connection's do (MeetingsRepository.updateMeetingState).
  repository2.updateMeetingState(conferenceId,viewTypeVal, updateDetails.iceCandidates, false, updateDetails.reconnection, ConferenceAnalytics.getQuota(updateDetails.subCategory))
}
