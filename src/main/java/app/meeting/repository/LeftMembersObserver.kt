/*
 * Subscribes to left-member notifications and, only on success, collects them with a
 * LeftMemberCollector given a fresh, empty job holder; a failure returns without collecting.
 */
package app.meeting.repository

import kotlinx.coroutines.Job

class LeftMembersObserver(private val repository: MeetingRepositoryRTCPImpl) {

    suspend fun observe() {
        val clearingJobRef = kotlin.jvm.internal.Ref.ObjectRef<Job>()
        val leftMembersResult = repository.meetingsClient.observeLeftMembers()
        if (leftMembersResult.isSuccess) {
            val leftMemberFlow = leftMembersResult.valueOrNull!!
            leftMemberFlow.collect(LeftMemberCollector(repository, clearingJobRef))
        }
    }
}
