package app.meeting4

import app.context.MeetingClient
import app.meeting3.CallRole
import app.meeting3.MemberDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import rtcp.meetings.result.extractUserId

/**
 * In participant mode, this records the participant's session, resolves a display name and shows
 * that name in a transient notice for two seconds. Otherwise it only asks the repository to update
 * the non-participant session. Both paths cast the controller's current user id to String, which
 * throws if the id is null or not a String.
 */
suspend fun resolveParticipantName(
        participantMode: Boolean,
        viewModel: MeetingController,
        conferenceId: String,
        participant: ConferenceMemberRecord
) {
  if (participantMode) {
    // Runs before the name lookup, with the CALL role PARTICIPANT and the participant's joined
    // time and source id.
    app.meeting4.UpdateSessionCoroutine(
            CallRole.PARTICIPANT,
            participant.joinedTime,
            participant.sourceId,
            viewModel.state.currentUserId.value as String,
            conferenceId
    )

    val callView = viewModel.state
    // The lookup is keyed by the id returned by extractUserId, not the raw participant.userId. If
    // memberLookup is null or returns no entry, fetchedName is null.
    val extractedUid = extractUserId(participant.userId)
    val user = MeetingClient.getInstance().memberLookup?.invoke(listOf(extractedUid))
    val fetchedName = user?.get(extractedUid)

    // Without a name from the lookup, the name is taken from the repository's member details
    val displayName = fetchedName
            ?: run {
              val roleResult = viewModel.repository.getUserRole(viewModel.state.currentUserId.value as String, participant.userId)
              // On success the result's value is treated as a Flow, and its first MemberDetails
              // supplies the name; withValue puts that name, possibly null, into the result. A
              // failed result is passed on unchanged.
              val resolved = if (roleResult.isSuccess()) {
                val member = (roleResult.getValueOrNull() as Flow<MemberDetails?>).firstOrNull()
                roleResult.withValue(member?.name)
              } else roleResult
              resolved.getValueOrNull() as String?
            }

    // Cancelling the earlier job first stops its delayed reset from clearing a newer notice early;
    // e.g. with two joins one second apart, the second notice still shows for its full two
    // seconds.
    callView.transientNoticeJob?.cancel()
    callView.transientNoticeJob = callView.viewScope.launch(Dispatchers.IO) {
      // The notice pairs the raw userId with displayName, which may be null, and is reset to null
      // after 2000 ms.
      callView.transientNotice.value = participant.userId to displayName
      delay(2000)
      callView.transientNotice.value = null
    }
  } else {
    // Only the source id, the current user id and the conference id are passed; no name lookup or
    // notice happens on this path.
    viewModel.repository.updateNonParticipantSession(participant.sourceId, viewModel.state.currentUserId.value as String, conferenceId)
  }
}
