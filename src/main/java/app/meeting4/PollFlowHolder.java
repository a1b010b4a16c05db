/*
 * Both constructors do nothing; getPollFlow returns the shared MuteAllStatusResponseSerializer
 * instance, typed as the serializer for ConferenceActionMessage3.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for ConferenceActionMessage3.
 */
public final class PollFlowHolder {
    public PollFlowHolder() {}

    public final KSerializer<ConferenceActionMessage3> getPollFlow() {

        return MuteAllStatusResponseSerializer.INSTANCE;

    }

    public PollFlowHolder(int i) {}

}
