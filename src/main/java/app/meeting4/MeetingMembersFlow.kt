/*
 * Streams the member roster of a conference into a collector. With a conference id it picks one of
 * four member queries, by whether details are wanted and whether the meeting snapshot is disabled,
 * and forwards the query's flow. With no id, or when the query holds no value, it emits one empty
 * map.
 */
package app.meeting4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class MeetingMembersFlow(
    private val meetingController: MeetingController,
    private val withDetails: Boolean,
    private val filter: String
) {
    suspend operator fun invoke(collector: FlowCollector<Map<String, RtcpMeetingsMember>>, confId: String?) {
        val activeSource: Flow<Map<String, RtcpMeetingsMember>> = confId?.let {
            val snapshot = meetingController.state.meetingInfo?.snapshot
            // A missing snapshot counts as enabled; only an explicit enabled = false switches to
            // the active-user and participant queries.
            val snapshotDisabled = snapshot != null && !snapshot.enabled
            // Use participantCount if available, otherwise default to 7
            val roomSize = meetingController.state.participantCount ?: 7
            
            // For example, details wanted, no snapshot and no participant count gives
            // searchUsersPage(confId, 7, filter).
            val result = if (withDetails) {
                if (!snapshotDisabled) {
                    meetingController.memberQueries.searchUsersPage(confId, roomSize, filter)
                } else {
                    meetingController.memberQueries.searchActiveUsers(confId, roomSize, filter)
                }
            } else {
                if (!snapshotDisabled) {
                    meetingController.memberQueries.searchUsersByName(confId, filter)
                } else {
                    meetingController.memberQueries.searchParticipants(confId, filter)
                }
            }
            result.value()?.let { MemberRosterFlow(it) } ?: flowOf(emptyMap())
        } ?: run {
            MeetingsLogger.d("getMeetingMembers: no active session yet, emitting empty roster")
            flowOf(emptyMap())
        }

        collector.emitAll(activeSource)
    }
}
