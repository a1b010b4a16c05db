/*
 * Both constructors do nothing; getMediaFlow returns the shared StartRingingAllResponseSerializer
 * instance, typed as the serializer for ConferenceAction.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for ConferenceAction.
 */
public final class MediaFlowHolder {
    public MediaFlowHolder() {}

    public final KSerializer<ConferenceAction> getMediaFlow() {

        return StartRingingAllResponseSerializer.INSTANCE;

    }

    public MediaFlowHolder(int i) {}

}
