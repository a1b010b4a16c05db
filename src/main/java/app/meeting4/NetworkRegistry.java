/*
 * Returns the shared HandleScreenShareEndResponseSerializer instance as the serializer for
 * ScreenShareEvent values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class NetworkRegistry {
    public final KSerializer<ScreenShareEvent> getNetworkEvents() {
        return HandleScreenShareEndResponseSerializer.INSTANCE;
    }
}
