package app.meeting4;

import serialization.KSerializer;

public final class StateFlowProvider {
    public StateFlowProvider() {
    }

    public final KSerializer<UserConferenceInfo> getFlow() {
        // Returns the same shared serializer instance on every call.
        return RequestToJoinResponseSerializer.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public StateFlowProvider(int i) {
    }
}
