/*
 * Hands out SetRemoteIceCandidatesResponseSerializer's shared instance as the serializer for
 * ConferenceActionInfo values; neither constructor keeps any state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ActionInfoSerializer {
    public ActionInfoSerializer() {}

    public final KSerializer<ConferenceActionInfo> getAudioFlow() {
        return SetRemoteIceCandidatesResponseSerializer.INSTANCE;
    }

    public ActionInfoSerializer(int i) {}
}
