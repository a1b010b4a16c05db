/*
 * Handles each left-member notification by updating the repository's state flows and scheduling
 * the left-member list to be cleared. A null notification changes nothing. Because the job holder
 * is shared across emissions, the list empties only once no departure has arrived for
 * clearDelayMs.
 */
package app.meeting.repository

import app.audio2.CommonUtil
import app.context.AppContextHolder
import app.meeting3.MemberNotifierData
import app.session.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.mapper.withTime

class LeftMemberCollector(
    private val repository: MeetingRepositoryRTCPImpl,
    private val clearingJobRef: kotlin.jvm.internal.Ref.ObjectRef<Job>,
) : FlowCollector<MemberNotifierData?> {

    override suspend fun emit(value: MemberNotifierData?) {
        onMemberLeft(value)
    }

    suspend fun onMemberLeft(x: MemberNotifierData?) {
        x?.let {
            repository.pendingLeaves.remove(it.rtcpUserId)
            repository.selfMemberState.value?.let { self ->
                if (it.rtcpUserId == MeetingRepositoryRTCP.stripAsSuffix(self.userId)) {
                    repository.selfMemberState.update { null }
                }
            }
            if (FeatureFlags.config().soundEnabled && repository.meetingState.value.isHost) {
                CommonUtil.playExitSound(AppContextHolder.getApplicationContext())
            }
            repository.joinedMembersState.value = emptyList()
            repository.leftMembersState.value =
                repository.leftMembersState.value + withTime(it, repository.leftTimeOf(it.rtcpUserId))
            // Each departure restarts the timer that clears the left-member list.
            clearingJobRef.element?.cancel()
            // For departures at 0 ms and 500 ms, the first timer is cancelled and the list empties
            // clearDelayMs after the 500 ms one.
            clearingJobRef.element = repository.repositoryScope.launch {
                delay(repository.clearDelayMs)
                repository.leftMembersState.value = emptyList()
            }
        }
    }
}
