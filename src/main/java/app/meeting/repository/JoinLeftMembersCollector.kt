/*
 * Handles each non-null join or leave notification. It stops tracking the user id and plays an
 * alert when both config and preferences allow it. It then appends the mapped participant to
 * joinLeftMembers and rebuilds the by-id map. The shared jobRef holds a single pending reset job,
 * which is restarted on every event so the list clears only after a quiet period.
 */
package app.meeting.repository

import app.audio2.NotificationHelper
import meeting.mapper.toParticipantData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.context.AppContextHolder
import app.meeting3.MemberNotifierData
import app.session.MeetingSdkConfig

class JoinLeftMembersCollector(
    private val repo: MeetingRepositoryRTCPImpl,
    private val jobRef: Ref.ObjectRef<Job?>
) : FlowCollector<MemberNotifierData?> {

    override suspend fun emit(value: MemberNotifierData?) {

        // Null emissions are ignored, with no state change and no timer restart.
        value?.let {

            repo.trackedUserIds.remove(it.rtcpUserId)

            if (
                MeetingSdkConfig.getInstance().isJoinLeaveAlertEnabled &&
                repo.meetingPreferences.value.notifyJoinLeave
            ) {

                NotificationHelper
                    .notifyJoinLeave(AppContextHolder.getApplicationContext())
            }

            // The previous batch is cleared on every event, whatever it held.
            repo.lastJoinLeftMembers.value = emptyList()

            repo.joinLeftMembers.value =
                repo.joinLeftMembers.value + it.toParticipantData(
                    repo.findMember(it.rtcpUserId)
                )

            // associateBy keeps the last entry per userId. A user who joins and then leaves within
            // the window appears twice in the list but once in the map, with the later entry.
            repo.joinLeftMembersById =
                repo.joinLeftMembers.value.associateBy { user ->
                    user.userId
                }

            // Cancelling the earlier reset means the clear happens joinLeftClearDelay after the
            // latest event, not the first.
            jobRef.element?.cancel()

            jobRef.element =
                repo.repositoryScope.launch {
                    JoinLeftResetCollector(repo)(this)
                }
        }
    }
}
