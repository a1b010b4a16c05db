package app.meeting4;

import ug0.KSerializer;

public final class SchemaKeysHolder {
    public SchemaKeysHolder() {}

    public SchemaKeysHolder(int i) {}

    /**
     * Returns the shared UserOutResponse serializer.
     */
    public final KSerializer<UserOutResponse> getKeys() {
        return UserOutResponseSerializer.INSTANCE;
    }
}
