/*
 * getStateFlow returns StopRingingAllResponseSerializer.INSTANCE, typed as the serializer for
 * RtcActionLog.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StateFlowHolder {
    public StateFlowHolder() {
    }

    public final KSerializer<RtcActionLog> getStateFlow() {
        return StopRingingAllResponseSerializer.INSTANCE;
    }

    public StateFlowHolder(int i) {
    }
}
