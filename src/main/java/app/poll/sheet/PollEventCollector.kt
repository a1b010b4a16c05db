/*
 * A flow collector that turns every Unit emission into PollEvent.OnBackPress and passes it to
 * onEvent.
 */
package app.poll.sheet

import app.poll.events.PollEvent
import kotlinx.coroutines.flow.FlowCollector

private class PollEventCollector(
    private val onEvent: (PollEvent) -> Unit,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        onEvent(PollEvent.OnBackPress)
    }
}
