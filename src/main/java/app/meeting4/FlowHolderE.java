package app.meeting4;

import ug0.j_2;

/**
 * Exposes the serializer for IceConnectionState; the int constructor does nothing.
 */
public final class FlowHolderE {
    public FlowHolderE() {}

    public final j_2<IceConnectionState> getFlow() {
        return IceDisconnectedSerializer.INSTANCE;
    }

    public FlowHolderE(int i) {}
}
