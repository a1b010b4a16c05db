/*
 * Hands out two shared serializer instances: AudioMuteAllResponseSerializer for MuteSettings and
 * RequestToJoinResponseSerializer for UserConferenceInfo. The int constructor ignores its
 * argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StateFlowProvider {
    public StateFlowProvider() {}

    public final KSerializer<MuteSettings> getStateFlow() {
        return AudioMuteAllResponseSerializer.INSTANCE;
    }

    public final KSerializer<UserConferenceInfo> getFlow() {
        return RequestToJoinResponseSerializer.INSTANCE;
    }

    public StateFlowProvider(int i) {}
}
