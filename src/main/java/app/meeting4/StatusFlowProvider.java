package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StatusFlowProvider {
    public StatusFlowProvider() {
    }

    /**
     * Returns the shared serializer instance rather than building a new one on each call.
     */
    public final KSerializer<StringValue> getSessionFlow() {
        return AdditionalInfoSerializer3.INSTANCE;
    }

    public StatusFlowProvider(int i) {
    }
}
