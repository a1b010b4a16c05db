/*
 * Subscribes to joined-member notifications and, if the subscription succeeds, collects them with
 * a JoinedMemberCollector; a failed result returns without collecting.
 */
package app.meeting.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// Collects joined-member notifications from the meetings client when the subscription succeeds.
class JoinedMembersObserver(private val repository: MeetingRepositoryRTCPImpl) {

    suspend fun observe() {
        // Starts empty and is shared with the collector for the whole collection.
        val clearingJobRef = Ref.ObjectRef<Job>()
        val joinedMembersResult = repository.meetingsClient.observeJoinedMembers()
        if (joinedMembersResult.isSuccess) {
            val joinedMemberFlow = joinedMembersResult.valueOrNull!!
            joinedMemberFlow.collect(JoinedMemberCollector(repository, clearingJobRef))
        }
    }
}
