/*
 * getValues returns HandleReInitResponseSerializer.INSTANCE as the serializer for
 * ConferenceEvent3.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ValueSourceHolder {
    public ValueSourceHolder() {
    }

    public final KSerializer<ConferenceEvent3> getValues() {
        return HandleReInitResponseSerializer.INSTANCE;
    }

    public ValueSourceHolder(int i) {
    }
}
