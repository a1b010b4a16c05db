package app.meeting4;

import ug0.j_2;

/**
 * Exposes the serializer for IceGatheringNewState; the int constructor does nothing.
 */
public final class FlowHolderB {
    public FlowHolderB() {}

    public final j_2<IceGatheringNewState> getFlow() {
        return IceGatheringStateSerializer.INSTANCE;
    }

    public FlowHolderB(int i) {}
}
