package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Companion object.
 */
public final class SettingsFlowProvider {

    public SettingsFlowProvider() {}

    public final KSerializer<MeetingPayload> flow() {
        return (KSerializer) MeetingPayload.lazySerializer.getValue();
    }

    public SettingsFlowProvider(int i) {}
}
