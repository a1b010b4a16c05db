package app.meeting4;

import ug0.j_2;

/**
 * Exposes the serializer for ConferenceHostEvent; the int constructor does nothing.
 */
public final class FlowHolderG {
    public FlowHolderG() {}

    public final j_2<ConferenceHostEvent> getFlow() {
        return HandleReplacedHostResponseSerializer.INSTANCE;
    }

    public FlowHolderG(int i) {}
}
