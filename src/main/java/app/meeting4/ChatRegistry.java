/*
 * Hands out the single shared UnMuteRestrictionStatusResponseSerializer instance as the serializer
 * for ConferenceActionRecord values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ChatRegistry {
    public final KSerializer<ConferenceActionRecord> getChatEvents() {
        return UnMuteRestrictionStatusResponseSerializer.INSTANCE;
    }
}
