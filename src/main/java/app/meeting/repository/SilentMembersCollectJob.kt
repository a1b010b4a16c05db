/*
 * Collects the role-to-members map flow into a SilentMembersCollector; run suspends until the
 * source completes or the calling coroutine is cancelled.
 */
package app.meeting.repository

import kotlinx.coroutines.flow.Flow
import app.meeting3.CallRole
import app.meeting3.RtcpMeetingsMember as RTCPMeetingsMember

internal class SilentMembersCollectJob(private val repo: MeetingRepositoryRTCPImpl,
                              private val source: Flow<Map<CallRole, List<RTCPMeetingsMember>>>) {
    suspend fun run(){
        source.collect(SilentMembersCollector(repo))
    }
}
