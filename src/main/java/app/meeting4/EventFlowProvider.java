/*
 * Supplies HandleSwitchedMemberTypeResponseSerializer's shared instance as the KSerializer for
 * JoinParams; it holds no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class EventFlowProvider {
    public EventFlowProvider() {}

    public final KSerializer<JoinParams> getEventFlow() {
        return HandleSwitchedMemberTypeResponseSerializer.INSTANCE;
    }

    public EventFlowProvider(int i) {}
}
