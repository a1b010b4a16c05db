package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StatusFlowProvider {
    public StatusFlowProvider() {}

    /**
     * Returns the serializer object used for UserProfile.
     */
    public final KSerializer<UserProfile> getStatusFlow() {
        return RegisterResponseSerializer.INSTANCE;
    }

    public StatusFlowProvider(int i) {}
}
