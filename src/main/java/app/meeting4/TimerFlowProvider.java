/*
 * Supplies IceConnectedInfoSerializer's shared instance as the KSerializer for ICE_CONNECTED; it
 * holds no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class TimerFlowProvider {
    public TimerFlowProvider() {}

    public final KSerializer<ICE_CONNECTED> getTimerFlow() {
        return IceConnectedInfoSerializer.INSTANCE;
    }

    public TimerFlowProvider(int i) {}
}
