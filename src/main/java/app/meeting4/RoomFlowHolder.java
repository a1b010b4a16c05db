/*
 * Returns the shared ConnectionInfoSerializer instance as the KSerializer for ConnectedState;
 * constructors keep no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class RoomFlowHolder {
    public RoomFlowHolder() {
    }

    public final KSerializer<ConnectedState> getRoomFlow() {
        return ConnectionInfoSerializer.INSTANCE;
    }

    public RoomFlowHolder(int i) {
    }
}
