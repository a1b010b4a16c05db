/*
 * Returns the shared HandleUserAddedInGlobalPinResponseSerializer instance as the serializer for
 * ConferenceMessage values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class MediaStateRegistry {
    public final KSerializer<ConferenceMessage> getMediaState() {
        return HandleUserAddedInGlobalPinResponseSerializer.INSTANCE;
    }
}
