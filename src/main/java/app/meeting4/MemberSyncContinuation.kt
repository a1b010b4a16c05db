package app.meeting4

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
  repository.syncMembers(conferenceId,viewTypeVal, updateDetails.iceCandidates, false, reconnection = updateDetails.reconnection,quota = getQuota(updateDetails.subCategory))
}
