/*
 * Returns AVHoldStatusResponseSerializer.INSTANCE, typed as the SessionState serializer; the int
 * constructor does nothing.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class EventFlowHolder {
    public EventFlowHolder() {
    }

    public final KSerializer<SessionState> getEventFlow() {
        return AVHoldStatusResponseSerializer.INSTANCE;
    }

    public EventFlowHolder(int i) {
    }
}
