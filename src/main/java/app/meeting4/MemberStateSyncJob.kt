/*
 * Builds an RtcpMeetingsMember for the local user from the controller's current state and the
 * conference details. It then runs MeetingStateUpdateJob with that member on Dispatchers.Default,
 * and run suspends until the job returns.
 */
package app.meeting4

import app.meeting3.CallRole
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MemberStateSyncJob(
    private val viewModel: MeetingController,
    private val config: ConferenceDetails
) {
    suspend fun run() {
        val repo = viewModel.repository
        // The !! operators on the meeting name, user id and username throw NullPointerException if
        // those are unset, so run needs meeting info to be loaded first.
        val meetingName = viewModel.state.meetingName.value!!
        val currentMember = RtcpMeetingsMember(
            rtcpUserId = viewModel.state.meetingInfo?.userId!!,
            name = viewModel.state.meetingInfo?.username!!,
            aclValue = viewModel.state.meetingInfo?.userAclValueState?.value,
            aclName = viewModel.state.meetingInfo?.userAclNameState?.value,
            viewType = ShareSourceType.USER,
            memberType = MemberType.ACTIVE,
            role = if (viewModel.state.primaryAdminId.value == viewModel.state.meetingInfo?.userId) CallRole.PRIMARY_ADMIN else CallRole.PARTICIPANT,
            audioEnabled = viewModel.mediaController.isJoinAllowed(),
            enableAudioRestricted = false,
            videoEnabled = viewModel.mediaController.isHostMode() && viewModel.state.meetingInfo?.isFirstStateI() != true && viewModel.state.meetingInfo?.isFirstStateJ() != true,
            enableVideoRestricted =
                if (viewModel.state.meetingInfo?.isFirstStateK() == true) {
                    // Video is restricted when state K holds and the user is not in
                    // globalPinUsersList. A null list gives null != true, so that case also counts
                    // as restricted.
                    config.globalPinUsersList?.contains(viewModel.state.meetingInfo?.userId!!) != true
                } else {
                    false
                },
            speaking = false,
        )
        // config.startTime fills both time arguments of MeetingStateUpdateJob.
        val localLeaveTime = config.startTime
        withContext(Dispatchers.Default) {
            MeetingStateUpdateJob(repo, meetingName, currentMember, localLeaveTime, localLeaveTime)()
        }
    }
}
