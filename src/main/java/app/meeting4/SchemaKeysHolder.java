/*
 * Supplies UserOutResponseSerializer.INSTANCE as the KSerializer for MeetingEvent. Neither
 * constructor stores anything.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SchemaKeysHolder {
    public SchemaKeysHolder() {}

    public SchemaKeysHolder(int i) {}

    public final KSerializer<MeetingEvent> getKeys() {
        return UserOutResponseSerializer.INSTANCE;
    }
}
