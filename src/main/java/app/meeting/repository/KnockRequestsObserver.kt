/*
 * Feeds the knock request flow into a KnockRequestsCollector, suspending until the flow completes.
 */
package app.meeting.repository

import app.meeting3.RtcpMeetingRequest
import app.session.SessionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class KnockRequestsObserver(
    private val flow: Flow<List<RtcpMeetingRequest>>,
    private val sessionConfig: SessionConfig,
    private val repository: MeetingRepositoryRTCPImpl
) {
    suspend fun observe(scope: CoroutineScope) {
        // With collectLatest, a newer list cancels handling of the previous one if that handling
        // is still running.
        flow.collectLatest(
            KnockRequestsCollector(sessionConfig = sessionConfig, repository = repository)::emit
        )
    }
}
