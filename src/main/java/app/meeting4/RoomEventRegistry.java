/*
 * Returns the shared ValidateResponseSerializer instance as the serializer for MediaSessionInfo.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class RoomEventRegistry {
    public final KSerializer<MediaSessionInfo> getRoomEvents() {
        return ValidateResponseSerializer.INSTANCE;
    }
}
