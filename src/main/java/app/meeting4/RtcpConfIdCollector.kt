/*
 * Emits a flow chosen from the conference id into the given collector. When there is no id, or the
 * first repository entry for that id is null, it emits a single false. Otherwise it emits a
 * ConferenceFlagFlow built from that entry.
 */
package app.meeting4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class RtcpConfIdCollector(
    private val controller: MeetingController,
) {
    suspend fun invoke(collector: FlowCollector<Any?>, confId: String?) {
        val flow: Flow<Any?> = if (confId == null) {
            flowOf(false)
        } else {
            val firstEntry = controller.repository.getFlow(confId).first()
            if (firstEntry != null) {
                ConferenceFlagFlow(firstEntry)
            } else {
                flowOf(false)
            }
        }
        collector.emitAll(flow)
    }
}
