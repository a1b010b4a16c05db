/*
 * Exposes ConferenceMemberRecord's serializer through getEvents, fetching it from the companion on
 * each call.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class EventSourceHolder {
    public EventSourceHolder() {
    }

    public final KSerializer<ConferenceMemberRecord> getEvents() {
        return ConferenceMemberRecord.Companion.serializer();
    }

    public EventSourceHolder(int i) {
    }
}
