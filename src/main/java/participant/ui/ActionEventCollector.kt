/*
 * Turns each emitted Unit into an OnBackPressed action passed to the onAction callback.
 */
package participant.ui

import kotlinx.coroutines.flow.FlowCollector

class ActionEventCollector(
    private val onAction: (ParticipantAction) -> Unit
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        onAction(ParticipantAction.OnBackPressed)
    }
}
