/*
 * Both constructors do nothing; getChatFlow returns the shared AudioDownstreamInfoSerializer
 * instance, typed as the serializer for AudioDownstreamType.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for AudioDownstreamType.
 */
public final class ChatFlowHolder {
    public ChatFlowHolder() {}

    public final KSerializer<AudioDownstreamType> getChatFlow() {

        return AudioDownstreamInfoSerializer.INSTANCE;

    }

    public ChatFlowHolder(int i) {}

}
