/*
 * Returns ParticipantEvent's serializer, fetched from its companion object on each call to
 * getEntries.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class EntrySourceHolder {
    public EntrySourceHolder() {
    }

    public final KSerializer<ParticipantEvent> getEntries() {
        return ParticipantEvent.Companion.serializer();
    }

    public EntrySourceHolder(int i) {
    }
}
