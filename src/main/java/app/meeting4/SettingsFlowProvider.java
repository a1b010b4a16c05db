/*
 * Serializer accessor: flow() returns MeetingPayload's companion serializer, and getSettingsFlow()
 * returns HandleInvalidParticipantResponseSerializer.INSTANCE, typed for ConferenceActionMessage.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Companion object.
 */
public final class SettingsFlowProvider {

    public SettingsFlowProvider() {}

    public final KSerializer<MeetingPayload> flow() {
        return MeetingPayload.Companion.serializer();
    }

    public final KSerializer<ConferenceActionMessage> getSettingsFlow() {
        return HandleInvalidParticipantResponseSerializer.INSTANCE;
    }

    public SettingsFlowProvider(int i) {}
}
