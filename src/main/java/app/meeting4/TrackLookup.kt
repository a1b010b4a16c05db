package app.meeting4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class TrackLookup(
    private val meetingController: MeetingController
) {
    /**
     * Emits every value of the availability flow for the conference's first loaded participant
     * source, or a single false.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, confId: String?) {
        // Falls back to a single false when there is no conference id or no flow to follow.
        val flow: Flow<Boolean> = if (confId == null) {
            flowOf(false)
        } else {
            meetingController.repository.loadParticipants(confId).first
                ?.let { TrackAvailabilityFlow(it) }
                ?: flowOf(false)
        }
        collector.emitAll(flow)
    }
}
