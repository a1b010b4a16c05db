package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SettingsFlowProvider {
    public SettingsFlowProvider() {}

    /**
     * Returns the serializer object used for ConferenceActionMessage.
     */
    public final KSerializer<ConferenceActionMessage> getSettingsFlow() {
        return HandleInvalidParticipantResponseSerializer.instance;
    }

    public SettingsFlowProvider(int i) {}
}
