package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Gives the serializer for ParticipantEvent.
 */
public final class EntrySourceHolder {
    public EntrySourceHolder() {
    }

    public final KSerializer<ParticipantEvent> getEntries() {
        return HandleUpdateUserInfoResponseSerializer.INSTANCE;
    }

    public EntrySourceHolder(int i) {
    }
}
