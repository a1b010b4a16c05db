/*
 * Returns the shared IceDisconnectedSerializer instance as the KSerializer for IceConnectionState;
 * the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowHolderE {
    public FlowHolderE() {}

    public final KSerializer<IceConnectionState> getFlow() {
        return IceDisconnectedSerializer.INSTANCE;
    }

    public FlowHolderE(int i) {}
}
