/*
 * Handles a participant joining by building a member record, storing it through the repository on
 * the IO dispatcher, notifying the controller and clearing the waiting flag. For the local member
 * only the audio restriction is applied. For anyone else, a join notification is launched in the
 * meeting state's scope unless the repository check returned true. The userId and memberType
 * assertions throw when those fields are null.
 */
package app.meeting4

import app.context.MeetingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import members.Type
import userid.extractUserId

class UserInMeetingHandler(
    private val viewModel: MeetingController,
    private val confId: String,
    private val participant: ParticipantDetails
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        // The log calls this value isExistingMember; when true, the join notification at the end
        // is skipped.
        val isMuteIfLimitExceed = withContext(Dispatchers.IO) {
            repo.isAllowed(confId, participant.userId!!)
        }
        MeetingClient.logger?.debug(
            "RTCPWMSMessage", "HANDLE_USER_IN: userId=${participant.userId}, " +
                    "isExistingMember=${isMuteIfLimitExceed}"
        )
        val displayNameProvider = MeetingClient.configuration().displayNameProvider
        // The provider is asked for the extracted id; a null map or missing entry falls back to
        // the participant's own userName.
        val userName = if (displayNameProvider == null) {
            participant.userName!!
        } else {
            displayNameProvider(listOf(participant.userId!!.extractUserId()))
                ?.get(participant.userId!!.extractUserId()) ?: participant.userName!!
        }
        val user = RtcpMeetingsMember(
            userId = participant.userId!!,
            userName = userName,
            userType = Type.USER,
            memberType = MemberType.fromValue(participant.memberType!!),
            callRole = when {
                // The host check runs before the co-host check, so a host also listed as co-host
                // becomes PRIMARY_ADMIN.
                viewModel.meetingState.hostUserId.value == participant.userId -> CallRole.PRIMARY_ADMIN
                participant.coHostsDetails?.userIds?.contains(participant.userId) == true -> CallRole.SECONDARY_ADMIN
                else -> CallRole.PARTICIPANT
            },
            isAudioUnMuted = participant.audio?.muted != true,
            canUnMuteAudio = participant.audio?.unMuteRestricted != true,
            isVideoUnMuted = participant.video?.muted != true,
            deviceType = DeviceType.fromValue(participant.deviceType ?: -1),
        )
        withContext(Dispatchers.IO) {
            repo.updateUser(confId, user, participant.joinTime, participant.updateTime)
        }
        val selfMember = viewModel.meetingState.selfMember
        // The member is refreshed unless the local member is known and is an admin.
        if (selfMember == null || !selfMember.isAdmin()) {
            withContext(Dispatchers.IO) {
                repo.refreshMember(confId, participant.userId)
            }
        }
        viewModel.onUserJoined(participant.userId)
        viewModel.meetingState.waitingForUser.post(false)
        // For the local user, the audio state takes the unmute restriction and the method ends
        // with no join notification.
        if (viewModel.meetingState.selfMember?.userId == participant.userId) {
            viewModel.meetingState.setAudioState(participant.audio?.unMuteRestricted == true, null, null)
            return
        }
        if (isMuteIfLimitExceed) {
            return
        }
        val state = viewModel.meetingState
        val joinedUserId = participant.userId
        val nameProvider = MeetingClient.configuration().displayNameProvider
        val joinedUserName = if (nameProvider == null) {
            participant.userName
        } else {
            nameProvider(listOf(participant.userId!!.extractUserId()))
                ?.get(participant.userId!!.extractUserId()) ?: participant.userName
        }
        // Cancelling the earlier job drops a still-running notification for a previous join in
        // favour of this one.
        state.userJoinedJob?.cancel()
        state.userJoinedJob = state.scope.launch(Dispatchers.IO) {
            state.notifyUserJoined(joinedUserId, joinedUserName)
        }
    }
}
