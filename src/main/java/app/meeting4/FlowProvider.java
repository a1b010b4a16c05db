/*
 * Returns the VideoInputMute serializer from its companion object. Instances hold no state, and
 * the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProvider {
    public FlowProvider() {
    }

    public final KSerializer<VideoInputMute> getFlow() {
        return VideoInputMute.Companion.serializer();
    }

    public FlowProvider(int i) {
    }
}
