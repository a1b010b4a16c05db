package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class TimerFlowProvider {
    public TimerFlowProvider() {}

    /**
     * Returns the serializer object used for IceConnectedState.
     */
    public final KSerializer<IceConnectedState> getTimerFlow() {
        return IceConnectedStateSerializer.INSTANCE;
    }

    public TimerFlowProvider(int i) {}
}
