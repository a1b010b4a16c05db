/*
 * Both constructors do nothing; getNetworkFlow returns the shared TextValueSerializer instance,
 * typed as the serializer for TextValue.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for TextValue.
 */
public final class NetworkFlowHolder {
    public NetworkFlowHolder() {}

    public final KSerializer<TextValue> getNetworkFlow() {

        return TextValueSerializer.INSTANCE;

    }

    public NetworkFlowHolder(int i) {}

}
