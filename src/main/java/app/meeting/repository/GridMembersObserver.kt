/*
 * Collects the grid-member list flow into the repository's GridMembersCollector. It suspends until
 * the flow completes or the calling coroutine is cancelled.
 */
package app.meeting.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.meeting3.RtcpMeetingsMember

internal class GridMembersObserver(
    private val flow: Flow<List<RtcpMeetingsMember>>,
    private val repo: MeetingRepositoryRTCPImpl
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        flow.collect(
            repo.GridMembersCollector()
        )
    }
}
