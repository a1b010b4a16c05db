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

    /**
     * Returns the serializer object used for UserProfile (the plugin's, as UserProfile is @Serializable).
     */
    public final KSerializer<UserProfile> getStatusFlow() {
        return UserProfile.Companion.serializer();
    }

    public StatusFlowProvider(int i) {
    }
}
