/*
 * Streams conference data into the collector from one of three repository fetches. The choice
 * depends on useFetch and on whether a usable member snapshot is already held. A failed fetch
 * emits nothing and raises no error.
 */
package app.meeting4

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.connectSuspendLambda(
    controller: MeetingController,
    useFetch: Boolean,
) {
    // With no conference id, it returns without emitting anything.
    val conferenceId = controller.state.conferenceId.value ?: return
    if (useFetch) {
        val fetchedConference = controller.repository.fetchConference(conferenceId)
        if (fetchedConference.isSuccess) {
            emitAll(fetchedConference.getOrThrow())
        }
    } else {
        val currentConference = controller.state.meetingInfo
        val snapshot = currentConference?.snapshot
        // It loads the full member snapshot when nothing is cached or the snapshot flags
        // yet-to-join guests, and otherwise loads the paged conference.
        if (currentConference == null || snapshot == null || snapshot.showYetToJoinGuest) {
            val conference = controller.repository.fetchMeetingsMemberSnapshot(conferenceId)
            if (conference.isSuccess) {
                emitAll(conference.getOrThrow())
            }
        } else {
            val fetchPagedConference = controller.repository.fetchPagedConference(conferenceId)
            if (fetchPagedConference.isSuccess) {
                emitAll(fetchPagedConference.getOrThrow())
            }
        }
    }
}
