/*
 * Returns the shared IceGatheringStateSerializer instance as the KSerializer for
 * IceGatheringNewState; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowHolderB {
    public FlowHolderB() {}

    public final KSerializer<IceGatheringNewState> getFlow() {
        return IceGatheringStateSerializer.INSTANCE;
    }

    public FlowHolderB(int i) {}
}
