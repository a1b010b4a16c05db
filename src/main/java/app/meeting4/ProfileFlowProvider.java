/*
 * flow() always returns DownStreamResponseSerializer.INSTANCE as the KSerializer for MediaState,
 * and the class keeps no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Companion object.
 */
public final class ProfileFlowProvider {

    public ProfileFlowProvider() {}

    public final KSerializer<MediaState> flow() {
        return DownStreamResponseSerializer.INSTANCE;
    }

    public ProfileFlowProvider(int i) {}
}
