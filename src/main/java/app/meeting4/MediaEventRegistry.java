/*
 * Returns the shared IceGatheringStartInfoSerializer instance as the serializer for
 * IceGatheringStart values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class MediaEventRegistry {
    public final KSerializer<IceGatheringStart> getMediaEvents() {
        return IceGatheringStartInfoSerializer.INSTANCE;
    }
}
