/*
 * Waits the repository's joinLeftClearDelay, then empties the join/leave member list and its by-id
 * map. If it is cancelled during the delay, both are left intact.
 */
package app.meeting.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class JoinLeftResetCollector(
    private val repo: MeetingRepositoryRTCPImpl
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        delay(repo.joinLeftClearDelay)

        repo.joinLeftMembers.value = emptyList()
        repo.joinLeftMembersById = emptyMap()
    }
}
