/*
 * Both constructors do nothing; getCaptionFlow returns the shared FramesReceivedSerializer
 * instance, typed as the serializer for FramesReceived.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for FramesReceived.
 */
public final class CaptionFlowHolder {
    public CaptionFlowHolder() {}

    public final KSerializer<FramesReceived> getCaptionFlow() {

        return FramesReceivedSerializer.INSTANCE;

    }

    public CaptionFlowHolder(int i) {}

}
