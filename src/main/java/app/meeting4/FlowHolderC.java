package app.meeting4;

import ug0.j_2;

/**
 * Exposes the serializer for ConferenceEndEvent; the int constructor does nothing.
 */
public final class FlowHolderC {
    public FlowHolderC() {}

    public final j_2<ConferenceEndEvent> getFlow() {
        return ConferenceEndResponseSerializer.INSTANCE;
    }

    public FlowHolderC(int i) {}
}
