/*
 * Builds one stream of meeting state. It merges three conference-scoped repository flows, the
 * capture flow and the session's updates, and hands each set of latest values to the controller's
 * resolveState.
 */
package app.meeting4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import rtcp.meetings.result.MeetingsClientResult
import results.toResult

class GetMeetingData(rtcpMeetingsRepository: MeetingController) {
    private val repo: MeetingsRepository = rtcpMeetingsRepository

    fun fetchMeetingData(): MeetingsClientResult<Flow<MeetingData>> {
        // The constructor accepts only a MeetingController, so this cast back from the
        // MeetingsRepository field holds.
        val controller = repo as MeetingController
        // runCatching turns failures while the flow is being built into a failure result, for
        // example a null conferenceId failing its !!. Errors raised later, while the flow is
        // collected, are not caught here.
        return runCatching {
            // combine emits only after every source has emitted once. The flowOf fallbacks each
            // emit one value, so a lookup that failed cannot hold back the whole stream.
            combine(
                controller.meetingRepository.observeP2pUserMeetingData(controller.session.conferenceId.value!!)
                    .getOrNull() ?: flowOf(emptyList()),
                controller.meetingRepository.observeStreams(controller.session.conferenceId.value!!)
                    .getOrNull() ?: flowOf(emptyList()),
                controller.meetingRepository.getP2pGridMemberId(controller.session.conferenceId.value!!)
                    .getOrNull() ?: flowOf(emptyList()),
                controller.getCaptureFlow().getOrNull() ?: flowOf(null),
                controller.session.updates
            ) { p2pData, streams, fullMembers, captureFlow, update ->

                controller.resolveState(p2pData, streams, fullMembers, captureFlow, update)

            }
        }.toResult()
    }
}
